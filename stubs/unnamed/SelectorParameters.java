// Stands in for the media library's track selector parameters, under a renamed name.
package unnamed;

public class SelectorParameters {
}
