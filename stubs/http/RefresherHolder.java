// Stand-in for Firebase Auth's token-refresh failure listener owner, under the name MultiHolder uses.
package http;

public class RefresherHolder {
    public Object refresher;
}
