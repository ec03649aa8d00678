// Stand-in for Gson's internal ObjectConstructor (obfuscated A4.s_2): constructs an instance.
package A4;

public interface s_2 {
    Object H();
}
