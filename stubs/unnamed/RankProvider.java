// Stands in for the media library's codec ranking interface, under a renamed name.
package unnamed;

public interface RankProvider {
    int codecRank(Object codec);
}
