/*
 * Kotlin one-argument callback that takes a category response for the product list, casts it, and
 * stores it on the view model's categoryData through setValue; it returns Unit because Function1
 * must produce a value.
 */
package app.productlist;

import com.shop.ini.webservice.response.category.ProductListCategoryResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoryResponseHandler extends Lambda implements Function1 {
    public final ProductListViewModel viewModel;

    public CategoryResponseHandler(ProductListViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        ProductListCategoryResponse productListCategoryResponse = (ProductListCategoryResponse) obj;
        viewModel.categoryData.setValue(productListCategoryResponse);
        return Unit.INSTANCE;
    }
}
