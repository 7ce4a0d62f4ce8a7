/*
 * Stand-in for an analytics SDK's internal (the serializers of a model by version, under the app's name), which no registry serves.
 */
package unnamed;

public interface SerializerRegistry<T> {
    Serializer<T> getSerializer(int version);
}
