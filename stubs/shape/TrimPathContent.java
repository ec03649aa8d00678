// Stand-in for Lottie's TrimPathContent, under the name MultiHolder uses.
package shape;

public class TrimPathContent {
    public boolean hidden;
    public Float start = 0f;
    public Float end = 100f;
    public Float offset = 0f;
}
