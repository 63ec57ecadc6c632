// Stand-in for Play Billing's product details as the wall reads them.
package billing;

public class ProductInfo extends purchase.ProductOffer {
    /** the offer of this product; null when it has none */
    public Object offer;
}
