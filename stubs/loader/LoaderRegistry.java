// Stand-in for Glide's MultiModelLoaderFactory (build(model, data)), under the name MultiHolder uses.
package loader;

public interface LoaderRegistry {
    ModelLoader build(Class modelClass, Class dataClass);
}
