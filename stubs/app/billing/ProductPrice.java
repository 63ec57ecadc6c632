// Stand-in for one price of a Play Billing product (all the names the screens read it under).
package app.billing;

public class ProductPrice extends billing.ProductDetails {
    /** ISO 8601 period of a subscription (P1M, P1Y); null for a one-time product */
    public String subscriptionPeriod;

    public ProductPrice(String productId, String price, String subscriptionPeriod, boolean trial) {
        this.productId = productId;
        this.price = price;
        this.subscriptionPeriod = subscriptionPeriod;
        this.offerType = this.status = trial ? 2 : 1;
        this.details = this.offer = productId;
        if (subscriptionPeriod != null) subscriptionOffer = productId;
        else oneTimeOffer = productId;
    }

    @Override
    public String toString() {
        return productId + " " + price + (subscriptionPeriod == null ? "" : " / " + subscriptionPeriod);
    }
}
