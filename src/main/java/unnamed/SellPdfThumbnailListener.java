package unnamed;

public final class SellPdfThumbnailListener {
}
