// Stand-in for Play Billing's product details as the subscription screen reads them.
package purchase;

public class ProductOffer {
    public String productId;
    /** formatted price */
    public String price;
    /** 2 marks an offer that starts with a free trial */
    public Integer offerType;
    /** set for a subscription product */
    public Object subscriptionOffer;
    /** set for a one-time product */
    public Object oneTimeOffer;
}
