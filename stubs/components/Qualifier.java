// Stands in for Firebase Qualified (a component key with an annotation) (not on the class path): only the type is used.
package components;

public class Qualifier {
}
