/*
 * Shows a question image, a row of answer boxes and a four-column grid of candidate characters.
 * Tapping a grid cell fills the focused box, and once every box holds a character the joined code
 * is sent as a stock request, then as an order request when the stock status is 2. Layout happens
 * in two stages: the constructor adds the image block and bottom bar, and the first onLayout with
 * a non-zero width sizes the boxes and grid and fills them from any question given earlier to
 * initData. Request callbacks post numbered messages to a main-looper handler that toggles the
 * progress bar, shows toasts and reveals a retry button, and statuses are forwarded to the
 * listener set with setSeckillMessageHandler.
 */
package com.taobao.sdk.seckill;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.sdk.seckill.bean.SeckillQstBean;
import com.taobao.sdk.seckill.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract only because subclasses must supply loadImageDrawable to put the question image into
 * the view.
 */
public abstract class DetailSecKillAnswerView extends RelativeLayout {
	/**
	 * Handler message code that clears the submitting flag and passes this same value, 4, on to
	 * the listener.
	 */
	public static final int TO_PLAY = 4;
	/**
	 * Stored as the tag of a filled answer box, recording that box's index and the grid button
	 * that supplied its character, so tapping the box can clear it and re-enable the button.
	 */
	class SelectedAnswer {
		public Integer index;
		public View answerView;
	}

	private SeckillQstBean questionBean;
	/**
	 * Set once the first onLayout with a non-zero width has sized everything; initData reads it to
	 * decide whether to build now or leave building to onLayout.
	 */
	private boolean laidOut;
	private int viewWidth;
	/**
	 * Side of each square answer box in pixels, 58dp rounded up, set in onLayout.
	 */
	private int answerSize;
	/**
	 * Height of one grid row; the grid is always four rows of this height.
	 */
	private int gridHeight;
	private final int initialIndex = 0;
	private int answerMargin = 0;
	private AliImageView questionImage;
	private GridView gridView;
	private LinearLayout answerContainer;

	private final int usedBgColor = Color.rgb(221, 221, 221);
	private final int usedTextColor = Color.rgb(187, 187, 187);

	private final int textColor = Color.rgb(76, 81, 91);
	private final int normalBgColor = Color.rgb(244, 244, 244);

	private final int lineColor = Color.rgb(228, 228, 228);

	private final String soldOutMessage = "该宝贝已秒完!";
	private final String comboSoldOutMessage = "该组合已秒完，请重新选择!";
	private final String busyMessage = "小二很忙，系统很累，请稍后重试!";
	private final String crowdedMessage = "亲, 人多拥挤请立即秒杀!";

	private float density;

	/**
	 * Set when an error toast is posted and cleared once the handler shows it; status -6 skips its
	 * crowded toast while one is still pending.
	 */
	private boolean showingError = false;

	private GradientDrawable focusedBg;

	private GradientDrawable normalBg;

	/**
	 * Answer boxes in left-to-right order; SelectedAnswer.index and currentIndex are positions in
	 * this list.
	 */
	private List<EditText> answerViews = new ArrayList<EditText>();

	/**
	 * Box that receives the next character picked from the grid.
	 */
	private int currentIndex = 0;

	private Boolean ready = false;

	/**
	 * Blocks a new stock request while one is under way.
	 */
	private boolean submitting = false;

	/**
	 * Only a box whose tag is a SelectedAnswer, meaning it was filled at least once, reacts: boxes
	 * start with no tag, so tapping a never-filled box does nothing.
	 */
	private View.OnClickListener answerClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v != null) {
				Object tag = v.getTag();
				if (tag instanceof SelectedAnswer && v instanceof EditText) {
					SelectedAnswer sa = (SelectedAnswer) tag;
					if (sa.index != null
							&& sa.index.intValue() < answerViews.size()
							&& currentIndex < answerViews.size()) {
						// The old focused box gets the normal border before currentIndex moves to
						// the tapped box.
						answerViews.get(currentIndex).setBackgroundDrawable(
								normalBg);
						((EditText) v).setText("");
						currentIndex = sa.index;
						if (sa.answerView != null) {
							// Restores the grid button to its enabled look so its character can be
							// picked again.
							sa.answerView.setBackgroundColor(normalBgColor);
							sa.answerView.setEnabled(true);
							if (sa.answerView instanceof Button) {
								((Button) sa.answerView).getPaint().setColor(
										textColor);
							}
						}
					}
					v.setBackgroundDrawable(focusedBg);
				}
			}
		}

	};

	private View.OnClickListener submitClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Id 2 is the bottom bar set in buildLayout.
			if (v != null && v.getId() == 2) {
				submit();
			}
		}

	};

	/**
	 * Starts at 24dp in the constructor and is replaced in onLayout by half the smaller of the box
	 * size and row height.
	 */
	private float textSize;

	public DetailSecKillAnswerView(Context context) {
		this(context, null);
	}

	public DetailSecKillAnswerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The border drawables are built before buildLayout because the question image uses normalBg
	 * as its background.
	 */
	public DetailSecKillAnswerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.setBackgroundColor(Color.rgb(234, 234, 234));
		DisplayMetrics metrics = new DisplayMetrics();
		density = this.getResources().getDisplayMetrics().density;
		textSize = 24 * density;
		focusedBg = new GradientDrawable();
		focusedBg.setColor(Color.WHITE);
		// Stroke width is density rounded up, so at least one pixel; density 1.5 gives 2 pixels.
		focusedBg.setStroke((int) Math.ceil(density),
				Color.rgb(251, 61, 8));
		normalBg = new GradientDrawable();
		normalBg.setColor(Color.WHITE);
		normalBg.setStroke((int) Math.ceil(density), Color.rgb(193, 193, 193));
		buildLayout();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (!laidOut && getWidth() > 0) {
			viewWidth = getWidth();
			answerSize = (int) Math.ceil(58 * density);
			// Space left for the grid: the bottom bar's top minus the image's bottom, two gaps of
			// 20dp and 40dp, and one box height.
			float answerHeight = findViewById(2).getTop()
					- questionImage.getBottom() - 20 * density - 40 * density
					- answerSize;
			// With density 2, bottom bar top 1600 and image bottom 480, this gives
			// 1600-480-40-80-116=884, so each row is ceil(884/4)=221; otherwise rows fall back to
			// the box size.
			if (answerHeight > 0 && getWidth() > answerHeight) {
				gridHeight = (int) Math.ceil(answerHeight / 4);
			} else {
				gridHeight = answerSize;
			}
			// Integer halving, e.g. min(116, 221)/2 = 58 pixels.
			textSize = Math.min(answerSize, gridHeight) / 2;
			// Builds content from a question that initData stored before layout finished.
			if (questionBean != null) {
				loadImage(questionBean.getQstText());
				createAnswerBoxes(questionBean.getStatus());
				buildAnswerGrid(questionBean.getCodeChars());
			}
			initProgressView();
			if (mProgressBar != null) {
				LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				lp.addRule(CENTER_IN_PARENT, -1);
				mProgressBar.setLayoutParams(lp);
				mProgressBar.setVisibility(View.GONE);
			}
			// Added last so the centred progress bar draws above the grid.
			addView(mProgressBar);
			laidOut = true;
			invalidate();
		}

	}

	/**
	 * Ids 1 and 2 are what the grid's ALIGN_LEFT and ABOVE rules and findViewById(2) in onLayout
	 * refer to.
	 */
	private void buildLayout() {
		int padding = (int) Math.ceil(40 * density);
		LinearLayout imgBlock = new LinearLayout(this.getContext());
		imgBlock.setId(1);
		imgBlock.setOrientation(LinearLayout.VERTICAL);
		imgBlock.setGravity(Gravity.CENTER);
		LayoutParams blockLp = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		blockLp.addRule(ALIGN_PARENT_TOP, -1);
		blockLp.addRule(CENTER_HORIZONTAL, -1);
		imgBlock.setLayoutParams(blockLp);
		imgBlock.setPadding(padding, padding, padding, padding);
		this.addView(imgBlock);

		questionImage = new AliImageView(this.getContext());
		questionImage.setScaleType(ImageView.ScaleType.FIT_XY);
		questionImage.setBackgroundDrawable(normalBg);
		// With padding at 40dp the image is 280dp wide and 80dp tall.
		questionImage.setLayoutParams(new LinearLayout.LayoutParams(
				padding * 7, padding * 2));
		imgBlock.addView(questionImage);
		answerContainer = new LinearLayout(this.getContext());
		answerContainer.setOrientation(LinearLayout.HORIZONTAL);
		answerContainer.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams answerLP = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		answerLP.topMargin = padding / 2;
		answerContainer.setLayoutParams(answerLP);
		imgBlock.addView(answerContainer);

		LinearLayout bottomBlock = new LinearLayout(this.getContext());
		bottomBlock.setId(2);
		bottomBlock.setGravity(Gravity.CENTER);
		bottomBlock.setBackgroundColor(normalBgColor);
		LayoutParams bottomBlockLP = new LayoutParams(
				LayoutParams.MATCH_PARENT, (int) Math.ceil(50 * density));
		bottomBlockLP.addRule(ALIGN_PARENT_BOTTOM, -1);
		bottomBlock.setLayoutParams(bottomBlockLP);
		addView(bottomBlock);
		initSubmitAnswerButton();
		bottomBlock.addView(submitAnswer);
	}

	public abstract void loadImageDrawable(String url, ImageView imageView);

	/**
	 * After layout the question must be non-null, since its getters are called directly; before
	 * layout it is only stored.
	 */
	public void initData(SeckillQstBean question) {
		questionBean = question;
		if (laidOut) {
			loadImage(question.getQstText());
			// The question's status value is used as the number of answer boxes.
			createAnswerBoxes(question.getStatus());
			buildAnswerGrid(question.getCodeChars());
		}
	}

	private void loadImage(String url) {
		loadImageDrawable(url, questionImage);
	}

	/**
	 * The grid view is created once, but each call installs a new adapter over the given list.
	 */
	private void buildAnswerGrid(final List<String> answers) {
		if (gridView == null) {
			final int padding = (int) Math.ceil(10 * density);
			gridView = new GridView(this.getContext());
			gridView.setNumColumns(4);
			gridView.setGravity(Gravity.CENTER);
			gridView.setVerticalSpacing(0);
			gridView.setHorizontalSpacing(0);
			gridView.setCacheColorHint(Color.TRANSPARENT);
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			android.widget.RelativeLayout.LayoutParams lp = new LayoutParams(
					LayoutParams.FILL_PARENT, gridHeight * 4);
			lp.addRule(ALIGN_LEFT, 1);
			lp.addRule(ABOVE, 2);
			gridView.setLayoutParams(lp);
			addView(gridView);
		}
		BaseAdapter adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				// A null list shows an empty grid.
				return answers == null ? 0 : answers.size();
			}

			@Override
			public Object getItem(int position) {
				return answers.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new cell holds the button as child 0 and the top, left, right and bottom lines
				// as children 1 to 4; the reuse branch reads them back by these positions.
				RelativeLayout gridItem;
				CompoundButton answerButton;
				View topLine, leftLine, rightLine, bottomLine;
				final int padding = (int) Math.ceil(10 * density);
				if (convertView == null) {
					gridItem = new RelativeLayout(getContext());
					AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
							LayoutParams.FILL_PARENT, gridHeight);
					gridItem.setLayoutParams(lp);
					// CompoundButton is abstract, so an empty anonymous subclass is created.
					answerButton = new CompoundButton(DetailSecKillAnswerView.this
							.getContext()) {

					};
					android.widget.RelativeLayout.LayoutParams childLP = new LayoutParams(
							LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
					childLP.addRule(CENTER_IN_PARENT, -1);
					answerButton.setLayoutParams(childLP);
					answerButton.setTextColor(Color.BLACK);
					answerButton.setBackgroundColor(normalBgColor);
					TextPaint paint = answerButton.getPaint();
					paint.setTextSize(textSize);
					paint.setColor(textColor);
					answerButton.setGravity(Gravity.CENTER);
					answerButton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							selectAnswer((CompoundButton) v);
						}
					});
					gridItem.addView(answerButton);

					topLine = new View(getContext());
					android.widget.RelativeLayout.LayoutParams borderLayout = new LayoutParams(
							LayoutParams.FILL_PARENT, (int) density);
					borderLayout.addRule(ALIGN_PARENT_TOP, -1);
					topLine.setLayoutParams(borderLayout);
					topLine.setBackgroundColor(lineColor);
					gridItem.addView(topLine);

					leftLine = new View(getContext());
					borderLayout = new LayoutParams((int) density,
							LayoutParams.FILL_PARENT);
					borderLayout.addRule(ALIGN_PARENT_LEFT, -1);
					leftLine.setLayoutParams(borderLayout);
					leftLine.setBackgroundColor(lineColor);
					gridItem.addView(leftLine);

					rightLine = new View(getContext());
					borderLayout = new LayoutParams((int) density,
							LayoutParams.FILL_PARENT);
					borderLayout.addRule(ALIGN_PARENT_RIGHT, -1);
					rightLine.setLayoutParams(borderLayout);
					rightLine.setBackgroundColor(lineColor);
					gridItem.addView(rightLine);

					bottomLine = new View(getContext());
					borderLayout = new LayoutParams(LayoutParams.FILL_PARENT,
							(int) density);
					borderLayout.addRule(ALIGN_PARENT_BOTTOM, -1);
					bottomLine.setLayoutParams(borderLayout);
					bottomLine.setBackgroundColor(lineColor);
					gridItem.addView(bottomLine);
				} else {
					gridItem = (RelativeLayout) convertView;
					answerButton = (CompoundButton) gridItem.getChildAt(0);
					topLine = gridItem.getChildAt(1);
					leftLine = gridItem.getChildAt(2);
					rightLine = gridItem.getChildAt(3);
					bottomLine = gridItem.getChildAt(4);
				}
				// Outer edges of the grid get no line. Position 5 is row 1 and column 1, so its
				// top, left and right lines show; with 8 items, positions 4 to 7 give (8-p-1)/4 =
				// 0 and hide the bottom line while positions 0 to 3 show it.
				if (position / 4 == 0) {
					topLine.setVisibility(View.GONE);
				} else {
					topLine.setVisibility(View.VISIBLE);
				}
				if (position % 4 == 0) {
					leftLine.setVisibility(View.GONE);
				} else {
					leftLine.setVisibility(View.VISIBLE);
				}
				if ((position + 1) % 4 == 0) {
					rightLine.setVisibility(View.GONE);
				} else {
					rightLine.setVisibility(View.VISIBLE);
				}
				if ((this.getCount() - position - 1) / 4 == 0) {
					bottomLine.setVisibility(View.GONE);
				} else {
					bottomLine.setVisibility(View.VISIBLE);
				}
				String dataStr = answers.get(position);
				answerButton.setText(dataStr);
				// selectAnswer reads the character from this tag, not from the button text.
				answerButton.setTag(answers.get(position));
				return gridItem;
			}

		};
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Leftover image width is split into codeSize+1 equal gaps; a 560-pixel image with four
	 * 116-pixel boxes gives (560-464)/5 = 19.
	 */
	private void createAnswerBoxes(int codeSize) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				answerSize, answerSize);
		lp.gravity = Gravity.CENTER;
		answerMargin = (questionImage.getWidth() - answerSize * codeSize)
				/ (codeSize + 1);
		// Boxes from an earlier call are removed first.
		answerContainer.removeAllViews();
		answerViews.clear();
		currentIndex = initialIndex;
		for (int i = 0; i < codeSize; i++) {
			lp.leftMargin = answerMargin;
			EditText box = new EditText(getContext());
			// Not focusable, so no keyboard opens; text is only set from the grid.
			box.setFocusable(false);
			box.setGravity(Gravity.CENTER);
			box.setLayoutParams(lp);
			box.setBackgroundDrawable(i == initialIndex ? focusedBg : normalBg);
			box.setOnClickListener(answerClickListener);
			TextPaint paint = box.getPaint();
			paint.setTextSize(textSize);
			answerContainer.addView(box);
			answerViews.add(box);
		}
	}

	/**
	 * Fills the focused box only when it is empty, so a picked character never overwrites another.
	 */
	private void selectAnswer(CompoundButton answerButton) {
		if ((answerViews != null || ready) && currentIndex >= 0
				&& currentIndex < answerViews.size()) {
			EditText edit = answerViews.get(currentIndex);
			if (edit != null
					&& edit.getText() != null
					&& StringUtil.isEmpty((edit.getText().toString()))) {
				edit.setText(answerButton.getTag().toString());
				SelectedAnswer sa = new SelectedAnswer();
				sa.index = currentIndex;
				sa.answerView = answerButton;
				edit.setBackgroundDrawable(normalBg);
				// The used button is greyed and disabled, so each character fills at most one box
				// until that box is cleared.
				answerButton.setBackgroundColor(usedBgColor);
				answerButton.getPaint().setColor(usedTextColor);
				answerButton.setEnabled(false);
				edit.setTag(sa);
				// The search starts from box 0, so focus moves to the leftmost empty box; with
				// boxes 0 to 2 filled it is 3, and when all are filled the result equals the box
				// count and focus stays.
				int emptyIndex = findNextEmpty(-1);
				if (emptyIndex < answerViews.size()) {
					currentIndex = emptyIndex;
					answerViews.get(currentIndex).setBackgroundDrawable(
							focusedBg);
				}
				// Called after every fill; submit returns early until every box holds text.
				submit();
			}
		}
	}

	// Returns the index of the first empty box after the given one, or the box count if all are filled.
	private int findNextEmpty(int index) {
		// Recurses once per consecutive filled box, so depth is bounded by the box count.
		int result = index + 1;
		if (result >= 0 && result < answerViews.size()) {
			EditText next = answerViews.get(result);
			if (next.getText() != null
					&& !StringUtil.isEmpty((next.getText().toString()))) {
				result = findNextEmpty(result);
			}
		}
		return result;
	}

	private void submit() {
		if (answerViews != null) {
			// Box texts are joined left to right, e.g. "A","B","C","D" becomes "ABCD".
			String submitCode = "";
			for (EditText box : answerViews) {
				if (box.getText() == null
						|| StringUtil.isEmpty((box.getText().toString()))) {
					return;
				}
				submitCode += box.getText().toString();
			}
			// Guards against duplicate stock requests while one is in flight. Only submitOrder,
			// a -5 result, the TO_PLAY message or the retry button clear it. After -2, -3 or an
			// unlisted status it stays set.
			if (!submitting) {
				submitting = true;
				postShowProgress();
				final String submited = submitCode;
				Seckill.getInstance().requestStock(submitCode,
						new SeckillMessageHandler() {

							@Override
							public void onResult(int status) {
								postHideProgress();
								switch (status) {
								// Crowded: shows the retry button via message 5 and returns early,
								// so the listener is not told and the retry button is not hidden.
								case -6:
									if (!showingError) {
										postErrorMessage(crowdedMessage);
									}
									handler.sendEmptyMessage(5);
									return;
								// Busy: clears submitting so filling or retrying can send another
								// request.
								case -5:
									submitting = false;
									postErrorMessage(busyMessage);
									break;
								case -3:
									postErrorMessage(comboSoldOutMessage);
									break;
								case -2:
									postErrorMessage(soldOutMessage);
									break;
								// Stock available: the same code goes to the order request, and
								// submitting stays set until its callback.
								case 2:
									submitOrder(submited);
									break;
								default:
									break;
								}
								// Every status except -6 reaches the listener.
								if (messageHandler != null) {
									messageHandler.onResult(status);
								}
								if (submitAnswer != null) {
									submitAnswer.setVisibility(View.GONE);
								}
							}

						});
			}
		}
	}

	/**
	 * Clears submitting whatever the status; -5 also shows the busy toast, and every status is
	 * passed to the listener.
	 */
	private void submitOrder(String submitCode) {
		Seckill.getInstance().requestDetailOrder(submitCode,
				new SeckillMessageHandler() {
					@Override
					public void onResult(int status) {
						postHideProgress();
						submitting = false;
						switch (status) {
						case -5:
							postErrorMessage(busyMessage);
							if (messageHandler != null) {
								messageHandler.onResult(status);
							}
							break;
						default:
							if (messageHandler != null) {
								messageHandler.onResult(status);
							}
							break;
						}
					}
				});
	}

	/**
	 * Message 3 shows the progress bar on the main thread.
	 */
	private void postShowProgress() {
		Message m = new Message();
		m.what = 3;
		handler.sendMessage(m);
	}

	/**
	 * One toast is reused, so a new message replaces the shown text.
	 */
	private Toast toast = null;

	/**
	 * Message 1 hides progress and shows msg as a long toast.
	 */
	private void postErrorMessage(String msg) {
		showingError = true;
		Message m = new Message();
		m.what = 1;
		m.obj = msg;
		handler.sendMessage(m);
	}

	/**
	 * Message 2 hides the progress bar.
	 */
	private void postHideProgress() {
		Message m = new Message();
		m.what = 2;
		handler.sendMessage(m);
	}

	/**
	 * Bound to the main looper so the view changes these messages trigger run on the UI thread;
	 * the base dispatch runs before the switch.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			case 1:
				hideProgress();
				if (toast == null) {
					toast = Toast.makeText(getContext(), "", Toast.LENGTH_LONG);
				}
				toast.setText(String.valueOf(msg.obj));
				toast.show();
				showingError = false;
				break;
			case 2:
				hideProgress();
				break;
			case 3:
				showProgress();
				break;
			case TO_PLAY:
				submitting = false;
				if (messageHandler != null) {
					messageHandler.onResult(TO_PLAY);
				}
				break;
			// Shows the retry button; its listener is replaced each time, and a tap clears
			// submitting, hides the button while keeping its space, and resends the filled code.
			case 5:
				submitAnswer.setVisibility(View.VISIBLE);
				submitAnswer.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						submitting = false;
						submitAnswer.setVisibility(View.INVISIBLE);
						submit();
					}
				});
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Public so it can be set before layout; otherwise initProgressView creates a ProgressBar in
	 * onLayout, where it is centred and hidden.
	 */
	public View mProgressBar;

	public Button submitAnswer;

	private SeckillMessageHandler messageHandler;

	public void initProgressView() {
		if (mProgressBar == null) {
			mProgressBar = new ProgressBar(this.getContext());
		}
	}

	/**
	 * Called from the constructor; the button is 116dp wide and stays hidden until message 5 shows
	 * it.
	 */
	public void initSubmitAnswerButton() {
		if (submitAnswer == null) {
			submitAnswer = new Button(getContext());
			android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					(int) Math.ceil(116 * density), LayoutParams.WRAP_CONTENT);
			lp.topMargin = (int) Math.ceil(5 * density);
			lp.bottomMargin = (int) Math.ceil(1 * density);
			submitAnswer.setLayoutParams(lp);
			submitAnswer.setVisibility(View.GONE);
			submitAnswer.setText("立即秒杀");
			submitAnswer.setTextColor(Color.BLACK);
			submitAnswer.setGravity(Gravity.CENTER);
			submitAnswer.getPaint().setTextSize(20 * density);
			submitAnswer.setEllipsize(TextUtils.TruncateAt.END);
		}
	}

	private void showProgress() {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.VISIBLE);
		}
	}

	private void hideProgress() {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Receives request statuses and the TO_PLAY code from this view.
	 */
	public void setSeckillMessageHandler(SeckillMessageHandler handler) {
		messageHandler = handler;
	}
}
