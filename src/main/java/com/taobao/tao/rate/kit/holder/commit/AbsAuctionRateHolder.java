/*
 * Base holder for the per-item rating cell. It inflates a layout chosen by the subclass, then
 * wires a text box, a picture grid and an optional voice-input button, and binds each component of
 * an AUCTION_RATE cell to those views. Text edits go to EventManager together with the
 * TextRateComponent stored as the edit text's tag, so binding must set that tag before text events
 * matter. Picture changes come back through the IPhotoWatcher callbacks, which merge paths into
 * the bound PicRateComponent's list and refresh the single CommitPicAdapter. A one-time
 * voice-input tip is gated by a flag persisted in SharedPreferences.
 */
package com.taobao.tao.rate.kit.holder.commit;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.biz.PicRateComponent;
import com.taobao.tao.rate.data.component.biz.TextRateComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.RateKit;
import com.taobao.tao.rate.kit.event.EventManager;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.listener.IPhotoWatcher;
import com.taobao.tao.rate.kit.ui.adapter.CommitPicAdapter;
import com.taobao.tao.rate.kit.utils.PhotoUtils;
import com.taobao.tao.rate.kit.widget.PicGridView;
import com.taobao.tao.rate.kit.widget.SquareImageView;
import com.taobao.tao.rate.kit.widget.voiceinput.SpeechSearchComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AbsAuctionRateHolder extends RateHolder<RateCell>
        implements IPhotoWatcher {
    private Activity mActivity;
    private PicRateComponent mPicRateComponent;
    /**
     * Whether the grid currently holds any photos. It is set only by onPhotoChanged and is read
     * when a picture component is bound, to choose the add-photo tip state.
     */
    private Boolean hasPics = false;
    private CommitPicAdapter mCommitPicAdapter;
    private EditText mEditText;
    private PicGridView mUploadPicGridView;
    private TextView mPicUploadDisallowedTip;
    private SquareImageView mVoiceinputBtn;
    /**
     * 底部语音输入提示，只显示一次
     */
    private View mVoiceinputTip;
    /**
     * 语音输入提示的关闭按钮，点击后隐藏提示
     */
    private View mVoiceinputTipClose;

    /**
     * 声音控件容器
     */
    private LinearLayout mVoiceLayerMain;
    private FrameLayout mVoiceLayerWrap;
    private static String showVoiceTipKey = "HasShownVoiceTip";
    /**
     * Static, so every holder instance sees the last value read from or written to preferences in
     * tryShowVoiceTipAndBindEvents.
     */
    private static Boolean hasShownVoiceTip = false;
    private TextView mAddPhotoTip;
    /**
     * Created on the first registration and null until then, which notifyFocusListener treats as
     * no listeners.
     */
    private ArrayList<OnFocusChangeListener> mFocusListeners;
    public interface OnFocusChangeListener {
        public void onfocus();
        public void onblur();
    }
    /**
     * The activity and speech component are taken from the context once; the activity is needed
     * later for SharedPreferences access.
     */
    public AbsAuctionRateHolder(IRateContext rateContext) {
        super(rateContext);
        mActivity = rateContext.getRateActivity();
        rateSpeechComponent = rateContext.getSpeechComponent();
    }

    public boolean hasEditText() {
        return mEditText != null;
    }

    /**
     * Null listeners are ignored; a listener registered twice is kept twice and notified twice.
     */
    public void registerFocusListener(OnFocusChangeListener onFocusChangeListener){
        if(onFocusChangeListener!=null){
            if(mFocusListeners==null){
                mFocusListeners =new ArrayList<OnFocusChangeListener>();
            }
            mFocusListeners.add(onFocusChangeListener);
        }
    }
    /**
     * Calls onfocus or onblur on each listener in registration order; with none registered it does
     * nothing.
     */
    public void notifyFocusListener(boolean focused){

        if(mFocusListeners!=null){
            int size = mFocusListeners.size();
            for(int i=0;i<size;i++){
                if(focused){
                    mFocusListeners.get(i).onfocus();
                }else{
                    mFocusListeners.get(i).onblur();
                }
            }
        }

    }
    /**
     * 子类提供的布局资源 id
     */
    abstract protected int getLayoutId();

    @Override
    protected ViewGroup makeViewInternal(ViewGroup mParent) {
        // The layout comes from the subclass, and views are looked up right after inflation so
        // bindComponent can use them.
        ViewGroup mView = (ViewGroup) inflate(getLayoutId(), mParent, false);
        findAllViews(mView);
        return mView;
    }

    protected void findAllViews(ViewGroup contentView) {
        if (contentView == null) {
            return;
        }
        // initEditText runs right after the lookup, so its listeners are attached before any text
        // is bound.
        mEditText = (EditText) contentView.findViewById(R.id.et_rate_text);
        initEditText();
        mUploadPicGridView = (PicGridView) contentView.findViewById(R.id.gv_tak_pics);
        /**
         * 晒图不可用提示
         */
        mPicUploadDisallowedTip = (TextView) contentView.findViewById(R.id.tv_pic_upload_disallowed_tip);
        mAddPhotoTip =(TextView) contentView.findViewById(R.id.add_photo_tip);
        /**********语音输入**********/
        mVoiceinputBtn = (SquareImageView) contentView.findViewById(R.id.voiceinput_btn);
        
        mVoiceinputTip = contentView.findViewById(R.id.rate_voiceinput_tip);
        mVoiceinputTipClose = contentView.findViewById(R.id.rate_voiceinput_tip_close);

        // The voice button and the tip are optional in the layout. Each part is wired only when
        // its views exist, and the tip needs both the tip view and its close button.
        if (mVoiceinputBtn != null) {
            fixSizeAndBindVoiceBtn();
        }
        if (mVoiceinputTip != null && mVoiceinputTipClose != null) {
        	tryShowVoiceTipAndBindEvents();
        }
    }
    
    private SpeechSearchComponent rateSpeechComponent;
    
    private void tryShowVoiceTipAndBindEvents() {
    	mVoiceinputTipClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mVoiceinputTip.setVisibility(View.GONE);
			}
		});
        // The flag is read from the "RateKit" preferences on each call. False means the tip was
        // never shown, so it is shown once and the flag is written at once with commit; later
        // holders and later launches then do not show it again.
        hasShownVoiceTip = mActivity.getSharedPreferences("RateKit",
                Activity.MODE_PRIVATE).getBoolean(showVoiceTipKey, false);
        
        if (!hasShownVoiceTip) {
            hasShownVoiceTip = true;
            mVoiceinputTip.setVisibility(View.VISIBLE);
            SharedPreferences.Editor editor = mActivity.getSharedPreferences("RateKit",
                    Activity.MODE_PRIVATE).edit();
            editor.putBoolean(showVoiceTipKey, true);
            editor.commit();
        }
    }

    private void fixSizeAndBindVoiceBtn() {
        mVoiceinputBtn.setOnClickListener(voicebtnClickListener);
    }
    
    

    private View.OnClickListener voicebtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	
        	// Without a speech component the click does nothing; otherwise the edit text is passed
        	// as the target for recording.
        	if (rateSpeechComponent != null) {
        		rateSpeechComponent.showVoiceLayerAndStartRecord(mEditText);
        	}
        }
    };

    private void initEditText() {
        if (mEditText != null) {
            mEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RateKit.getInstance().onButtonClick("Input");
                }
            });
            mEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reports the whole current text along with the TextRateComponent that
                    // bindComponent stored as the tag.
                    EventManager.onRateTextChange((TextRateComponent) mEditText.getTag(), s.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    @Override
    protected boolean bindDataInternal(RateCell component) {
        // Any other cell type returns false and leaves the views untouched. An AUCTION_RATE cell
        // returns true even when its component list is null or empty.
        boolean result = false;
        if (component.getType() == CellType.AUCTION_RATE) {
            result = true;
            // Cleared before binding so the photo callbacks ignore events until a PicRateComponent
            // from this cell is bound.
            mPicRateComponent = null;
            List<RateComponent> components = component.getComponentList();
            if (components != null && components.size() > 0) {
                for (RateComponent rateComponent : components) {
                    bindComponent(rateComponent);
                }
            }
        }

        return result;
    }

    protected void bindComponent(RateComponent rateComponent) {
        if (rateComponent == null) {
            return;
        }

        if (rateComponent instanceof TextRateComponent) {
            TextRateComponent textRateComponent = (TextRateComponent) rateComponent;

            // The tag and the length filter are set before setText because setText fires
            // onTextChanged, which reads the tag; the filter also clips a value longer than
            // maxLength.
            mEditText.setTag(rateComponent);
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textRateComponent.maxLength)});
            mEditText.setText(textRateComponent.value);
            
            // An empty hint keeps whatever hint the layout or an earlier bind left in place.
            if (!TextUtils.isEmpty(textRateComponent.hint)) {
                mEditText.setHint(textRateComponent.hint);
            }

        } else if (rateComponent instanceof PicRateComponent) {
            mPicRateComponent = (PicRateComponent) rateComponent;
            // When uploads are allowed, the grid replaces the disallowed tip, and hasPics decides
            // whether the add-photo tip is hidden.
            if (mPicRateComponent.isUploadAllowed()) {
                mPicUploadDisallowedTip.setVisibility(View.GONE);
                mUploadPicGridView.setVisibility(View.VISIBLE);
                if(!hasPics){
                    showAddPhotoTipAndFixPos();
                }else{
                    hideAddPhotoTip();
                }
                mUploadPicGridView.setAdapter(getCommitPicAdapter(mPicRateComponent));
            } else {
                mPicUploadDisallowedTip.setVisibility(View.VISIBLE);
                mUploadPicGridView.setVisibility(View.GONE);
                hideAddPhotoTip();
            }
        }

    }
    private void showAddPhotoTipAndFixPos(){
    }
    private void hideAddPhotoTip(){
        mAddPhotoTip.setVisibility(View.GONE);
    }
    private CommitPicAdapter getCommitPicAdapter(PicRateComponent rateComponent) {
        // The adapter is built once, with the first component's capture count and this holder as
        // its photo listener. Later binds only swap in the new upload list.
        if (mCommitPicAdapter == null) {
            mCommitPicAdapter = new CommitPicAdapter(getRateContext(), rateComponent.uploadPics,
                    rateComponent.getCapturePhotoNum());
            mCommitPicAdapter.setOnPhotoChanged(this);
        } else {
            mCommitPicAdapter.setData(rateComponent.uploadPics);
        }
        return mCommitPicAdapter;
    }

    /**
     * 实现动态更改文本输入框的hint提示信息。
     */
    public void setEditViewHint(String hint) {
        // Must run after a TextRateComponent has been bound, since the hint is also written back
        // into the component held in the edit text's tag.
        mEditText.setHint(hint);
        ((TextRateComponent) mEditText.getTag()).hint = hint;
    }

    /**
     * Null is ignored, and focus is requested only when the view does not already have it.
     */
    protected void focusOnEditor(EditText editText) {
        if (editText != null) {
            View view = editText;
            if (view != null && !view.isFocused()) {
                view.requestFocus();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mCommitPicAdapter != null) {
            mCommitPicAdapter.onDestroy();
        }
    }

    @Override
    public void onPhotoChanged(ArrayList<String> addCameraPhoto, ArrayList<String> deletePaths, HashMap<String, String> markPaths) {
        // Ignored until a picture component is bound and its adapter has been built.
        if (mPicRateComponent == null || mCommitPicAdapter == null) {
            return;
        }

        // Merges the added, deleted and marked paths into the component's upload list. The result
        // feeds both the adapter and hasPics, so a result with 0 items marks the grid as having no
        // photos.
        ArrayList<String> data = PhotoUtils.modifyList(mPicRateComponent.uploadPics, addCameraPhoto, deletePaths, markPaths);

        mCommitPicAdapter.setData(data);
        if(data.size() == 0){
            showAddPhotoTipAndFixPos();
            hasPics =false;
        }else{
            hideAddPhotoTip();
            hasPics =true;
        }
    }

    @Override
    public void onPhotoClick(int pos) {
        if (mPicRateComponent == null) {
            return;
        }
        // Opens a preview of the component's uploads at the clicked index, passing this holder as
        // the watcher.
        getRateContext().onPreviewPhoto(mPicRateComponent.uploadPics, pos, this);
    }

    @Override
    public void onMorePhoto(int remainNum) {
        // Reports the camera click, then asks the context to capture at most remainNum more
        // photos.
        RateKit.getInstance().onButtonClick("Camera");
        getRateContext().onCapturePhoto(remainNum, this);
    }

}
