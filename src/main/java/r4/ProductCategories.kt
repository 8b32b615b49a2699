package r4

import android.content.Context

/** The product categories a product search can be narrowed by. */
object ProductCategories {

    data class Category(val name: String)

    fun load(context: Context): List<Category> =
        context.getString(com.calbedor.photosearch.searchbyimage2020.R.string.v2_product_categories)
            .split('|').map { Category(it) }
}
