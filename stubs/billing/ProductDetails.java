// Stand-in for Play Billing's ProductDetails as the settings screen reads them.
package billing;

public class ProductDetails extends ProductInfo {
    public Object details;
    /** same as offerType: 2 is a free trial */
    public Integer status;
}
