// Stand-in for Glide's ModelLoader, under the name MultiHolder and DelegatingHolder use.
package loader;

public interface ModelLoader {
}
