package billing;

import java.util.List;

/** Stand-in for QueryProductDetailsParams: its product list. */
public final class ProductQuery {
    public List productList;
}
