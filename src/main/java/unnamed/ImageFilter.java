/*
 * Contract for a filter that turns zero or more FilterImage inputs into one result.
 */
package unnamed;

public interface ImageFilter {
    FilterImage apply(FilterImage... images);

}
