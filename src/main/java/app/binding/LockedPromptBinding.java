/*
 * Data binding for a locked prompt that shows a view model's title, bottom message and
 * description, each a LiveData of String, in three text views, and sends button clicks to the view
 * model's dismiss. Pending work is kept as bits in dirtyFlags: 1, 2 and 4 for the description,
 * title and bottom message values, 8 for a new view model, and 16 for a full refresh.
 * setViewModel, invalidateAll and the LiveData callbacks set bits. executeBindings later takes and
 * clears the bits and updates only the views whose inputs changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textview.MaterialTextView;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import notice.NoticeViewModel;

public class LockedPromptBinding extends FantasyDataBinding implements ClickHandler.ClickCallback {

	/**
	 * Gives the image view, found by id, slot 5 of the bindings array that the private constructor
	 * reads.
	 */
	private static final SparseIntArray lockedPromptIds;

	private long dirtyFlags;

	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull private final View.OnClickListener clickListener;

	static {
		lockedPromptIds = new SparseIntArray();
		lockedPromptIds.put(R.id.ivLockedPrompt, 5);
	}

	{
		// Every bit is set until invalidateAll in the constructor replaces the value with 16.
		dirtyFlags = -1;
	}

	public LockedPromptBinding(DataBindingComponent component, @NonNull View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, lockedPromptIds));
	}

	/**
	 * Only fieldId 0, a whole-value change, marks the description bit. Any other id returns false
	 * and queues no rebind.
	 */
	private boolean onFirstTextChanged(MutableLiveData<String> observable, int fieldId) {
		if ((fieldId == 0)) {
			synchronized(this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onThirdTextChanged(MutableLiveData<String> observable, int fieldId) {
		if ((fieldId == 0)) {
			synchronized(this) {
				dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	private boolean onSecondTextChanged(MutableLiveData<String> observable, int fieldId) {
		if ((fieldId == 0)) {
			synchronized(this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// 1 is the view model's id, as notifyPropertyChanged uses it below.
		if (variableId == 1) {
			setViewModel((NoticeViewModel) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable NoticeViewModel variable) {

		this.mViewModel = variable;
		synchronized(this) {
			dirtyFlags |= 8L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// This is an assignment, not an OR. Bits 1 to 8 can be dropped because every mask that
			// executeBindings tests includes 16, so every text view is refreshed and the click
			// listener attached.
			dirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	public final void onClick(int sourceId, View callbackArg_0) {

		// The view model is read once into a local, so the null check and dismiss use the same
		// instance. With no view model a click does nothing, and sourceId is ignored.
		NoticeViewModel viewModel = this.mViewModel;
		final boolean javaNullCheck = viewModel != null;
		if (javaNullCheck) {
			viewModel.dismiss();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;

		// Copying and zeroing under the lock means a change arriving while views are updated sets
		// fresh bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String dataDescription = null;
		String dataTitle = null;
		String dataBottomMessage = null;

		NoticeViewModel viewModel = this.mViewModel;

		// Example: a description change sets only bit 1. 1 & 25 is 1, so the description is read,
		// while 1 & 26 and 1 & 28 are 0, so only valueText is rewritten.
		if ((dirtyFlags & 31L) != 0) {

			if((dirtyFlags & 25L) != 0) {
				LiveData<String> description;
				if (viewModel != null) {
					// read viewModel.description
					description = viewModel.getDescription();
				} else {
					description = null;
				}
				// Moves observation slot 0 to the current LiveData, replacing the one from an
				// earlier view model. A null value leaves the slot unobserved.
				updateLiveDataRegistration(0, description);

				if (description != null) {
					// read viewModel.description.getValue()
					dataDescription = description.getValue();
				}
			}
			if((dirtyFlags & 26L) != 0) {
				LiveData<String> title;
				if (viewModel != null) {
					// read viewModel.title
					title = viewModel.getTitle();
				} else {
					title = null;
				}
				updateLiveDataRegistration(1, title);

				if (title != null) {
					// read viewModel.title.getValue()
					dataTitle = title.getValue();
				}
			}
			if((dirtyFlags & 28L) != 0) {
				LiveData<String> bottomMessage;
				if (viewModel != null) {
					// read viewModel.bottomMessage
					bottomMessage = viewModel.getBottomMessage();
				} else {
					bottomMessage = null;
				}
				updateLiveDataRegistration(2, bottomMessage);

				if (bottomMessage != null) {
					// read viewModel.bottomMessage.getValue()
					dataBottomMessage = bottomMessage.getValue();
				}
			}
		}
		// The listener is set only on a full refresh, which the constructor triggers. A view model
		// change alone leaves it untouched.
		if ((dirtyFlags & 16L) != 0) {
			this.button.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 26L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, dataTitle);
		}
		if ((dirtyFlags & 28L) != 0) {
			TextViewBindingAdapter.setText(this.subtitleText, dataBottomMessage);
		}
		if ((dirtyFlags & 25L) != 0) {
			TextViewBindingAdapter.setText(this.valueText, dataDescription);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateLiveDataRegistration: 0 description, 1 title, 2
		// bottom message. Any other slot returns false.
		switch (localFieldId) {
		case 0:
			return onFirstTextChanged((MutableLiveData<String>) object, fieldId);
		case 1:
			return onSecondTextChanged((MutableLiveData<String>) object, fieldId);
		case 2:
			return onThirdTextChanged((MutableLiveData<String>) object, fieldId);
		}
		return false;
	}

	private LockedPromptBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// 3 is the number of observed fields, matching slots 0 to 2.
		super(bindingComponent, root, 3
			, (FantasyButtonV2) bindings[4]
			, (AppCompatImageView) bindings[5]
			, (MaterialTextView) bindings[1]
			, (MaterialTextView) bindings[3]
			, (MaterialTextView) bindings[2]
		);
		this.button.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.valueText.setTag(null);
		setRootTag(root);
		// listeners
		this.clickListener = new ClickHandler(this, 1);
		// Starts with every view pending, so the first executeBindings fills all texts. It runs
		// after clickListener is assigned, so the listener attached on that pass is not null.
		invalidateAll();
	}

}
