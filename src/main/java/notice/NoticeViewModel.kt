/*
 * Holds a notice's icon, title, description and bottom message, plus a shown flag. Each is exposed
 * as MutableLiveData, so observers can also write to it. setContent fills the four content fields
 * together, and dismiss sets shown to true.
 */
package notice

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import javax.inject.Inject

open class NoticeViewModel @Inject constructor() : BaseViewModel() {
    private val descriptionData: MutableLiveData<String> = MutableLiveData()
    private val titleData: MutableLiveData<String> = MutableLiveData()
    private val bottomMessageData: MutableLiveData<String> = MutableLiveData()
    private val iconData: MutableLiveData<Drawable> = MutableLiveData()
    private val shownData: MutableLiveData<Boolean> = MutableLiveData()

    val description: MutableLiveData<String>
        get() = descriptionData
    val bottomMessage: MutableLiveData<String>
        get() = bottomMessageData
    val icon: MutableLiveData<Drawable>
        get() = iconData
    val shown: MutableLiveData<Boolean>
        get() = shownData
    val title: MutableLiveData<String>
        get() = titleData

    fun dismiss() {
        // Nothing in this class sets shown back to false.
        shownData.value = true
    }

    fun setContent(
        icon: Drawable,
        title: String,
        description: String,
        bottomMessage: String
    ) {
        // setValue requires the main thread, and observers receive the four values one by one in
        // this order.
        descriptionData.value = description
        titleData.value =  title
        iconData.value = icon
        bottomMessageData.value = bottomMessage
    }
}
