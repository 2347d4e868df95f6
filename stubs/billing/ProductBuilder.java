package billing;

/** Stand-in for QueryProductDetailsParams.Product.Builder. */
public final class ProductBuilder {
    public String productId;
    public String productType;
}
