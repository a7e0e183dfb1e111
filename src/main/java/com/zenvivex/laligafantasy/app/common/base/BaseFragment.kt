/*
 * Base for injected fragments that passes error, info and dialog requests to the hosting
 * BaseActivity. These requests are silently dropped when the host is another kind of activity or
 * there is none. Both startActivity overloads are overridden to only log, so calling them from a
 * fragment launches nothing. onCreate logs the concrete screen class before the normal creation
 * runs.
 */
package com.zenvivex.laligafantasy.app.common.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.zenvivex.laligafantasy.business.logger.Logger
import dagger.android.support.DaggerFragment
import app.ui.messages.DialogButtonData

abstract class BaseFragment : DaggerFragment() {

    private fun makeToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    open fun showError(message: String? = "", onClickListener: (() -> Unit)? = null) {
        if (activity is BaseActivity)
            (activity as BaseActivity).showErrorDialog(message, onClickListener)
    }

    /**
     * showThrowableError calls this open method, so overriding it in a subclass also changes what
     * showThrowableError does.
     */
    open fun showError(
        throwable: Throwable,
        secondaryButtonData: DialogButtonData? = null,
        closeButtonAction: (() -> Unit)? = null
    ) {
        if (activity is BaseActivity)
            (activity as BaseActivity).handleError(throwable, secondaryButtonData, closeButtonAction)
    }

    open fun showThrowableError(
        throwable: Throwable,
        secondaryButtonData: DialogButtonData? = null,
        closeButtonAction: (() -> Unit)? = null
    ) = showError(throwable, secondaryButtonData, closeButtonAction)

    /**
     * The safe cast means nothing is shown when the fragment is detached or hosted by another
     * activity type.
     */
    protected fun showInfo(title: String, message: String, onClickListener: (() -> Unit)? = null) {
        (activity as? BaseActivity)?.showInfo(title, message, onClickListener)
    }

    protected fun showDialog(
        title: CharSequence,
        message: CharSequence,
        onClickListener: (() -> Unit)?
    ) {
        (activity as? BaseActivity)?.showCharSequenceInfo(title, message, onClickListener)
    }

    protected fun showDialogWithButton(
        title: String,
        message: CharSequence,
        buttonText: String,
        onClickListener: (() -> Unit)?
    ) {
        (activity as? BaseActivity)?.showDialogWithButton(
            title,
            message,
            buttonText,
            onClickListener
        )
    }

    /**
     * Declared as a member extension, so it can only be called inside BaseFragment and its
     * subclasses. When the fragment has no context, no long toast is shown.
     */
    protected fun BaseFragment.showToast(msg: String) {
        this.context?.let { this.makeToast(it, msg) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.i("WARNING_ONCREATE_SCREEN --> ${javaClass.simpleName}")
        super.onCreate(savedInstanceState)
    }

    /**
     * super is not called, so the intent is never started. Only a debug log line is written, and
     * the overload below does the same.
     */
    override fun startActivity(intent: Intent) {
        Logger.d("BaseFragment", "StartActivity is forbidden from Fagments")
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        Logger.d("BaseFragment", "StartActivity is forbidden from Fagments")
    }
}
