/*
 * Keeps the transfers screen's current page index and its outgoing messages as LiveData. Writes
 * use postValue, so they may come from any thread, and several writes made before delivery
 * collapse into the last value.
 */
package app.fantasy.transfers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import javax.inject.Inject

class TransfersViewModel @Inject constructor() : BaseViewModel() {
    private val pageIndexLiveData = MutableLiveData<Int>()
    val pageIndex: LiveData<Int> get() = pageIndexLiveData
    private val messageLiveData = MutableLiveData<String>()
    val message4: LiveData<String> get() = messageLiveData
    fun setPageIndex(viewPagerIndex: Int) = pageIndexLiveData.postValue(viewPagerIndex)
    fun showMessage(message: String) {
        messageLiveData.postValue(message)
    }
}
