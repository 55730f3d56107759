package clock.app.core.sku;

/**
 * A product the user picked on the purchase screen, by its id.
 */
public final class SkuHolder {
    public final String skuId;

    public SkuHolder(String skuId) {
        this.skuId = skuId;
    }
}
