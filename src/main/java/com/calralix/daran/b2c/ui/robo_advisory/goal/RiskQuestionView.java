/*
 * Runs a question-by-question questionnaire inside a FrameLayout, building every input view in
 * code and storing answers on RiskQuestion objects. setQuestions resets the position and calls
 * advance. advance checks the current answer, then either finishes the run or moves to the next
 * top-level or child question and calls updateForQuestion. updateForQuestion clears or keeps
 * earlier content and calls showQuestionText, which posts a DeferredAction for the question.
 * Option cards report clicks through listeners made by bindClick; markOptionSelected turns a
 * clicked card's position into an answer index, and onTextAnswered stores typed values. The fields
 * currentIndex, childIndex, inSubQuestions, currentRiskQuestion and the next button's enabled
 * state are shared across all of these steps.
 */
package com.calralix.daran.b2c.ui.robo_advisory.goal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ScreenTask;
import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;

import app.common2.AppUtils;
import app.common2.DimenUtil;
import app.common2.ShapeBuilder;

import app.ui.DotIndicator;

import appointments.ClickHandler2;
import appointments.DelayedTask2;

import app.plan.DeferredAction;
import app.plan.UserPlanFlowFragment;

import util.StringUtils;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.RiskQuestion;
import com.calralix.daran.core.model.UserPlan;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.NumPad;

import java.util.List;

import risk.ui.FocusChangeListener;
import risk.ui.EndAnimationListener;
import risk.ui.LoadImageRunnable;
import risk.ui.NumPadValueListener;
import risk.ui.RiskAssessmentViewModel;
import risk.ui.RiskInputWatcher;
import risk.ui.RiskOptionClickListener;
import risk.ui.SelectOnClickListener;

/**
 * QuestionView handles showing questions and takes in answers
 * It handles all kind of input differently(multiple input types)
 * Questions are supplied through setQuestions(); a listener can be hooked in with setOnRiskQuestionViewListener()
 */
public class RiskQuestionView extends FrameLayout {

	/**
	 * First valid index. childIndex is reset to DEFAULT_INDEX - 1 (that is -1) to mean that no
	 * child question has been shown yet.
	 */
	public static final int DEFAULT_INDEX = 0;
	public LinearLayout       rootLayout;
	public MainActionButton   _nexButton;
	public List<RiskQuestion> questions;
	/**
	 * Stays -1 until the first advance, so getCurrentQuestion returns null and isLastQuestion
	 * returns false before any question is shown.
	 */
	public int                currentIndex    = -1;
	/**
	 * Position inside getChildQuestions(); -1 while the parent question itself is the one showing.
	 */
	public int                childIndex      = -1;
	/**
	 * Category of the previously shown question. updateForQuestion compares it with the new
	 * category to decide whether to wipe the container.
	 */
	public int                lastCategory    = -1;
	/**
	 * Set from hasSubQuestion() whenever advance moves to a new top-level question. While true,
	 * advance walks the child list before it moves currentIndex.
	 */
	public boolean            inSubQuestions;
	public LinearLayout       questionContainer;
	public ScrollView         scrollView;
	public TextView           progressLabel;
	public ProgressBar        progressBar;
	/**
	 * Question actually being answered, which may be a child question. getCurrentQuestion() always
	 * returns the top-level one. Views added through addQuestionView are tagged with this value.
	 */
	public RiskQuestion       currentRiskQuestion;
	public RiskQuestionViewListener listener;

	/**
	 * Builds a vertical root that holds the progress row and a scroll view wrapping
	 * questionContainer. The next button is added last, so it sits over the bottom of the
	 * FrameLayout. It starts hidden and disabled until advance and the answer handlers change it.
	 */
	public RiskQuestionView (Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		rootLayout = new LinearLayout(getContext());
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT
		);
		rootLayout.setLayoutParams(layoutParams);

		final LinearLayout progressView = getProgressView();
		// These indexes depend on getProgressView adding the line, the title and the bar in that
		// order. Reordering that method breaks these casts.
		progressLabel = (TextView) progressView.getChildAt(1);
		progressBar = (ProgressBar) progressView.getChildAt(2);

		scrollView = new ScrollView(getContext());
		LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT
		);
		scrollView.setLayoutParams(scrollParams);
		scrollView.setFillViewport(true);

		questionContainer = new LinearLayout(getContext());
		questionContainer.setOrientation(LinearLayout.VERTICAL);
		FrameLayout.LayoutParams questionParam = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT
		);
		questionContainer.setLayoutParams(questionParam);
		// 96dp of bottom padding equals the 48dp button height plus its 24dp top and bottom
		// margins (48 + 24 + 24). This keeps the last input scrollable above the overlaid button.
		questionContainer.setPadding(0, 0, 0, DimenUtil.dpToPx(96));

		rootLayout.addView(progressView);
		rootLayout.addView(scrollView);
		scrollView.addView(questionContainer);
		// rootLayout goes in before the button, so the FrameLayout draws the button on top of the
		// scrolling content.
		addView(rootLayout);

		_nexButton = getNextButton();
		_nexButton.setVisibility(GONE);
		addView(_nexButton);
	}

	/**
	 * Gets called when a new question is being presented
	 *
	 * @param view     view the question is shown in
	 * @param question question being presented
	 */
	public static void renderQuestion (RiskQuestionView view, RiskQuestion question) {

		// Appends the input views for one question to the view's container, chosen by the numeric
		// type. A type not matched by any case adds nothing.
		final int      type    = question.type;

		// the question type determines which kind of input is shown
		switch (type) {
			case 0:
			case 1:
				final long answerTextAsNumber = question.getAnswerTextAsNumber();
				// Types 0 and 1 pass true for the last argument, which keeps the num pad's
				// double-zero key. Types 2 and 3 pass false, which hides it.
				view.addQuestionView(view.createNumberInput(answerTextAsNumber, "\u062a\u0648\u0645\u0627\u0646", true));
				break;
			case 2:
			case 3:
				view.addQuestionView(view.createNumberInput(question.getAnswerTextAsNumber(), "\u0633\u0627\u0644", false));
				break;
			case 6:
				final String[] options     = question.getOptionTitles();
				final ViewGroup container     = view.createLinearLayout(LinearLayout.HORIZONTAL);
				// Every card is bound to the same row container. markOptionSelected can then turn
				// the clicked card's position in that row into the answer index, so the first
				// title gives index 0.
				for (int index = 0; index < options.length; ++index) {
					final String title = options[index];
					final CardView card      = view.createOptionCard(title);
					view.bindClick(container, card);
					container.addView(card);
				}
				view.addQuestionView(container);
				view.scrollToBottom();
				break;
			case 7:
				view.addQuestionView(view.createOptionGrid(question.getOptionTitles()));
				view.scrollToBottom();
				break;
			case 10:
				// True only when this question is the last entry of the list. The same comparison
				// in markOptionSelected picks the matching second graph image.
				final boolean isFirstSection = question == view.questions.get(view.questions.size() - 1);
				// The graph frame is added as its own child right after the question text.
				// markOptionSelected later fetches questionContainer child 1 as a FrameLayout to
				// overlay the next image, so nothing may be inserted before it.
				final ViewGroup graph = view.getAFrame();
				final int graphImageRes;
				if (isFirstSection) {
					graphImageRes = R.drawable.risk_graph_question_2_1;
				} else {
					graphImageRes = R.drawable.risk_graph_question_1_1;
				}
				graph.addView(view.createGraphImage(graphImageRes));
				view.addQuestionView(graph);
				view.addQuestionView(view.createOptionGrid(question.getOptionTitles()));
				break;
			case 9:
				// Two round cards come first: the first holds an image, the second a short bar.
				// Their positions 0 and 1 become the answer indexes.
				view.addQuestionView(view.getCircleItems());
				// Each round card's answer, under the card in the same order.
				final LinearLayout coinLabels = view.createLinearLayout(LinearLayout.HORIZONTAL);
				// Each label is 80dp wide, which equals a 64dp card plus its 8dp margins on both
				// sides. This makes every label line up under its card.
				for (final String coinLabel : question.getOptionTitles()) {
					final TextView labelView = new TextView(view.getContext());
					labelView.setLayoutParams(new LinearLayout.LayoutParams(DimenUtil.dpToPx(80), LinearLayout.LayoutParams.WRAP_CONTENT));
					labelView.setGravity(Gravity.CENTER_HORIZONTAL);
					labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
					labelView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.textPrimary));
					labelView.setText(coinLabel);
					coinLabels.addView(labelView);
				}
				view.addQuestionView(coinLabels);
				view.scrollToBottom();
				break;
			case 8: {
				// Six dice cards in two rows of three. markOptionSelected numbers them 0 to 5
				// across both rows.
				final LinearLayout newContainer = view.getDicesView();
				view.addQuestionView(newContainer);
				view.scrollToBottom();break;
			}
			case 11: {
				// Free-text answer. The EditText is the view handed to addQuestionView, so it
				// carries the currentRiskQuestion tag that onTextAnswered compares.
				final EditText editText = new EditText(view.getContext());
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT
				);
				layoutParams.topMargin = DimenUtil.dpToPx(24);
				layoutParams.leftMargin = DimenUtil.dpToPx(40);
				layoutParams.rightMargin = DimenUtil.dpToPx(40);
				editText.setLayoutParams(layoutParams);
				editText.setInputType(InputType.TYPE_CLASS_TEXT);
				editText.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.font_primary_regular));
				editText.setTextColor(
						ContextCompat.getColor(view.getContext(), R.color.textPrimary));
				editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				editText.setMaxLines(1);
				int pad = DimenUtil.dpToPx(16);
				int verticalPad = DimenUtil.dpToPx(8);
				editText.setPadding(pad, verticalPad, pad, verticalPad);
				// Prefills any text already stored on the question, so a question shown again
				// keeps its earlier answer.
				final String questionAnswerText = question.questionAnswerText;
				editText.setText(questionAnswerText);
				editText.setBackgroundResource(android.R.color.transparent);
				view.setInputBackground(editText);
				editText.addTextChangedListener(new RiskInputWatcher(view, editText));
				editText.setOnFocusChangeListener(new FocusChangeListener(editText, 0));
				editText.post(new ScreenTask(editText, 11));
				view.addQuestionView(editText);break;
			}
			case 5: {
				// Type 5 uses three fixed titles instead of the question's option titles. The card
				// positions 0 to 2 are still what markOptionSelected records.
				final String[] weightedOptionsTitle = new String[] {"1", "2", "3"};
				final ViewGroup       horizontalLinearContainer = view.createLinearLayout(LinearLayout.HORIZONTAL);
				final Context         weightedContext           = view.getContext();
				for (int index = 0; index < weightedOptionsTitle.length; ++index) {
					final String     title              = weightedOptionsTitle[index];
					// Each card is 80dp square and holds a 20x4dp bar at its end edge plus a
					// centred title. The title's third state colour pairs with the colorPrimary
					// third colour of the card background from createCard.
					final CardView   card               = view.createCard(DimenUtil.dpToPx(80));
					view.bindClick(horizontalLinearContainer, card);
					final View       bottomBorder       = new View(view.getContext());
					final FrameLayout.LayoutParams topRedLineParam = new FrameLayout.LayoutParams(DimenUtil.dpToPx(20), DimenUtil.dpToPx(4));
					topRedLineParam.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
					bottomBorder.setLayoutParams(topRedLineParam);
					bottomBorder.setBackgroundResource(R.color.colorPrimaryVariant);
					final TextView   titleTextView      = new TextView(view.getContext());
					final FrameLayout.LayoutParams optionParam = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT
					);
					optionParam.bottomMargin = DimenUtil.dpToPx(3);
					optionParam.gravity = Gravity.CENTER;
					titleTextView.setLayoutParams(optionParam);
					titleTextView.setGravity(Gravity.CENTER);
					titleTextView.setTypeface(
							ResourcesCompat.getFont(view.getContext(), R.font.font_primary_regular));
					titleTextView.setTextColor(
							DimenUtil.stateColors(weightedContext,
							                                                       R.color.textPrimary,
							                                                       R.color.textPrimary,
							                                                       R.color.white)
					);
					titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					titleTextView.setText(title);
					card.addView(bottomBorder);
					card.addView(titleTextView);
					horizontalLinearContainer.addView(card);
				}
				view.addQuestionView(horizontalLinearContainer);
				view.scrollToBottom();
				break;
			}
		}
	}

	/**
	 * FrameLayout with LinearLayout params, full width and wrap height. Callers change the height
	 * when the frame must fill the space.
	 */
	private FrameLayout getAFrame () {
		final FrameLayout frameLayout = new FrameLayout(getContext());
		LinearLayout.LayoutParams graphLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		frameLayout.setLayoutParams(graphLayoutParam);
		return frameLayout;
	}

	/**
	 * Weight-1 filler with 0x0 size and 8dp side margins matching a card. createOptionGrid puts it
	 * beside a lone last card, so that card keeps half the row width.
	 */
	private Space getASpace () {
		final Space space = new Space(getContext());
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				0,
				0
		);
		layoutParams.weight = 1;
		layoutParams.leftMargin = DimenUtil.dpToPx(8);
		layoutParams.rightMargin = DimenUtil.dpToPx(8);
		space.setLayoutParams(layoutParams);
		return space;
	}

	/**
	 * Two 64dp cards. A radius of 32dp, half the size, makes them round. Both are bound to
	 * circleLayout, so their click positions are 0 and 1.
	 */
	private LinearLayout getCircleItems () {
		final LinearLayout circleLayout = createLinearLayout(LinearLayout.HORIZONTAL);
		for (int i = 0; i < 2; i++) {
			final CardView iconCard = createCard(DimenUtil.dpToPx(64));
			iconCard.setRadius(DimenUtil.dpToPx(32));
			bindClick(circleLayout, iconCard);
			if (i == 0) {
				final ImageView dogTextView = new ImageView(getContext());
				final FrameLayout.LayoutParams iconLayoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT
				);
				dogTextView.setLayoutParams(iconLayoutParams);
				dogTextView.setImageResource(R.drawable.ic_daran_selector);
				final int padding = DimenUtil.dpToPx(16);
				dogTextView.setPadding(padding, padding, padding, padding);
				iconCard.addView(dogTextView);
			} else {
				final View iconLine = new View(getContext());
				final FrameLayout.LayoutParams lineLayoutParams = new FrameLayout.LayoutParams(
						DimenUtil.dpToPx(20),
						DimenUtil.dpToPx(4)
				);
				lineLayoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
				iconLine.setLayoutParams(lineLayoutParams);
				iconLine.setBackgroundResource(R.color.colorPrimaryVariant);
				iconCard.addView(iconLine);
			}
			circleLayout.addView(iconCard);
		}
		return circleLayout;
	}

	/**
	 * Both rows are bound to the outer vertical container rather than to their own row.
	 * markOptionSelected recurses into each row with a running offset, so dice 5 (row 2, position
	 * 1) gives answer 3 + 1 = 4.
	 */
	private LinearLayout getDicesView () {
		final LinearLayout newContainer          = createLinearLayout(LinearLayout.VERTICAL);
		final ViewGroup     firstHorizontalGroup = createLinearLayout(LinearLayout.HORIZONTAL);
		firstHorizontalGroup.addView(createDiceCard(1));
		firstHorizontalGroup.addView(createDiceCard(2));
		firstHorizontalGroup.addView(createDiceCard(3));
		final ViewGroup secondHorizontalGroup = createLinearLayout(LinearLayout.HORIZONTAL);
		secondHorizontalGroup.addView(createDiceCard(4));
		secondHorizontalGroup.addView(createDiceCard(5));
		secondHorizontalGroup.addView(createDiceCard(6));
		bindClick(newContainer, firstHorizontalGroup.getChildAt(0));
		bindClick(newContainer, firstHorizontalGroup.getChildAt(1));
		bindClick(newContainer, firstHorizontalGroup.getChildAt(2));
		bindClick(newContainer, secondHorizontalGroup.getChildAt(0));
		bindClick(newContainer, secondHorizontalGroup.getChildAt(1));
		bindClick(newContainer, secondHorizontalGroup.getChildAt(2));
		newContainer.addView(firstHorizontalGroup);
		newContainer.addView(secondHorizontalGroup);
		return newContainer;
	}

	/**
	 * 200x48dp, bottom-centred, with 24dp margins. It starts disabled; markOptionSelected,
	 * onTextAnswered and updateForQuestion enable it once the question has an answer.
	 */
	private MainActionButton getNextButton () {
		final MainActionButton button = new MainActionButton(getContext());

		final FrameLayout.LayoutParams nextButtonParam = new FrameLayout.LayoutParams(
				DimenUtil.dpToPx(200),
				DimenUtil.dpToPx(48)
		);
		nextButtonParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		final int m = DimenUtil.dpToPx(24);
		nextButtonParam.setMargins(m, m, m, m);

		button.setLayoutParams(nextButtonParam);
		button.setText(R.string.next);
		button.setOnClickListener(new ClickHandler2(this, 12));
		button.setEnabled(false);
		return button;
	}

	/**
	 * Row of three children in a fixed order: coloured line (0), title text (1), horizontal bar
	 * (2). The constructor reads the title and bar by these indexes.
	 */
	private LinearLayout getProgressView () {
		final LinearLayout progressView = createLinearLayout(LinearLayout.HORIZONTAL);
		progressView.setPadding(0, 0, 0, DimenUtil.dpToPx(8));

		progressView.post(new DelayedTask2(this, progressView, 1));

		final View topRedLine = new View(getContext());
		topRedLine.setLayoutParams(new LinearLayout.LayoutParams(DimenUtil.dpToPx(24), DimenUtil.dpToPx(6)));
		topRedLine.setBackgroundResource(R.color.colorPrimaryVariant);
		progressView.addView(topRedLine);

		final TextView questionTitle = new TextView(getContext());
		LinearLayout.LayoutParams questionTypeParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		questionTypeParam.setMarginStart(DimenUtil.dpToPx(8));
		questionTypeParam.setMarginEnd(DimenUtil.dpToPx(8));
		questionTypeParam.bottomMargin = DimenUtil.dpToPx(2);
		questionTitle.setLayoutParams(questionTypeParam);
		questionTitle.setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_primary_bold));
		questionTitle.setTextColor(
				ContextCompat.getColor(getContext(), R.color.colorPrimary));
		questionTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		progressView.addView(questionTitle);

		// The bar's max is set later in setQuestions to questions.size() * 100, so each question
		// counts for 100 progress units.
		final ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
		LinearLayout.LayoutParams progressBarParam = new LinearLayout.LayoutParams(
				0,
				DimenUtil.dpToPx(6)
		);
		progressBarParam.weight = 1;
		progressBar.setLayoutParams(progressBarParam);
		progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.simple_yellow_progress_back, getContext().getTheme()));
		progressView.addView(progressBar);

		return progressView;
	}


	/**
	 * Zero width and weight 1 make the cards in a row share its width equally. This assumes the
	 * view already has LinearLayout params, which createCard sets.
	 */
	private void setHorizontalWeight (final View view) {
		final LinearLayout.LayoutParams clickedCardLP = (LinearLayout.LayoutParams) view.getLayoutParams();
		clickedCardLP.width = 0;
		clickedCardLP.weight = 1;
		view.setLayoutParams(clickedCardLP);
	}

	/**
	 * Builds two rounded rectangles: a 1-wide colorThirdVariant stroke as the default and a 2-wide
	 * colorPrimary stroke. The primary border is passed for two of the state slots of
	 * applyStateBackground.
	 */
	private void setInputBackground (final View inputView) {
		ShapeBuilder builderB = new ShapeBuilder();
		builderB.shape = GradientDrawable.RECTANGLE;
		builderB.setStrokeColor(getContext(), R.color.colorThirdVariant);
		builderB.setStrokeWidth(1);
		builderB.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
		final Drawable background = builderB.build();
		builderB = new ShapeBuilder();
		builderB.shape = GradientDrawable.RECTANGLE;
		builderB.setStrokeColor(getContext(), R.color.colorPrimary);
		builderB.setStrokeWidth(2);
		builderB.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
		final Drawable border = builderB.build();
		ShapeBuilder.applyStateBackground(inputView, background, border, border, null);
	}

	/**
	 * Tags the view with the question active at the moment of adding. onTextAnswered uses this tag
	 * to ignore input from views of an earlier question. The view then fades in from fully
	 * transparent.
	 */
	public final void addQuestionView (final View newView) {
		newView.setAlpha(0);
		newView.setTag(currentRiskQuestion);
		questionContainer.addView(newView);
		newView.animate()
		       .alpha(1)
		       .start();
	}

	public final void advance () {
		final RiskQuestion question = getCurrentQuestion();
		// Validation runs only for contribution questions and only when a listener is set. The
		// cast below requires that listener to be a RiskQuestionListenerAdapter, because the view
		// model is reached through its fragment.
		if (question != null && question.isContribution() && listener != null) {
			final RiskQuestion                currentQuestion = getCurrentQuestion();
			final RiskQuestionListenerAdapter adapter         = (RiskQuestionListenerAdapter) listener;
			final RiskAssessmentViewModel     viewModel       = adapter.fragment.viewModel;
			int errorCode;
			// errorCode 0 means the answer is accepted; each negative value selects a toast
			// message in the switch below. An empty answer gives -1.
			if (currentQuestion == null || StringUtils.isEmpty(currentQuestion.questionAnswerText)) {
				errorCode = -1;
			} else if (currentQuestion.isTextInput()) {
				errorCode = 0;
			} else {
				long answer;
				try {
					// Unparseable text falls back to 0. That 0 is then reported as -1, the same as
					// an unanswered question.
					answer = Long.parseLong(currentQuestion.questionAnswerText);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					answer = 0L;
				}
				final int answerType = currentQuestion.type;
				if (answer == 0L) {
					errorCode = -1;
				} else if (answerType == 2 && answer > 99L) {
					errorCode = -2;
				} else if (answerType == 3 && answer > 100L) {
					errorCode = -3;
				} else {
					errorCode = 0;
					// A type 3 answer must be greater than the answer of the first type 2 question
					// in questionsLive. For example, age 30 with 25 entered gives -3. If no type 2
					// question is found, ageAnswer stays 0 and any positive value passes.
					if (answerType == 3) {
						// has to exceed the answer of the first type 2 (age) question
						long ageAnswer = 0L;
						if (viewModel.questionsLive.getValue() != null) {
							for (final RiskQuestion item : viewModel.questionsLive.getValue()) {
								if (item.type == 2) {
									ageAnswer = item.getAnswerTextAsNumber();
									break;
								}
							}
						}
						if (answer <= ageAnswer) {
							errorCode = -3;
						}
					} else if (answerType == 0) {
						// Type 0 accepts 100,000 to 1,000,000,000 inclusive, and type 1 accepts
						// 100,000 to 100,000,000. For example, 50,000 gives -4 or -6, which both
						// map to the minimum-amount message.
						if (answer < 100000L) {
							errorCode = -4;
						} else if (answer > 1000000000L) {
							errorCode = -5;
						}
					} else if (answerType == 1) {
						if (answer < 100000L) {
							errorCode = -6;
						} else if (answer > 100000000L) {
							errorCode = -7;
						}
					}
				}
			}
			// Returning here leaves currentIndex, childIndex and the views unchanged, so the same
			// question stays on screen for correction.
			if (errorCode != 0) {
				final int messageRes;
				switch (errorCode) {
					case -7:
						messageRes = R.string.max_price_100m;
						break;
					case -6:
					case -4:
						messageRes = R.string.min_price_100t;
						break;
					case -5:
						messageRes = R.string.max_price_1b;
						break;
					case -3:
						messageRes = R.string.investment_duration_not_valid;
						break;
					case -2:
						messageRes = R.string.enter_age_correct;
						break;
					case -1:
						messageRes = R.string.answer_the_question;
						break;
					default:
						messageRes = R.string.error;
						break;
				}
				Toast.makeText(viewModel.getApplication(), messageRes, Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// On the final question the bar goes to (currentIndex + 1) * 100, which equals the max.
		// For example, 5 questions end at index 4, and 5 * 100 = 500.
		if (isLastQuestion()) {
			final ObjectAnimator progressAnimator = ObjectAnimator.ofInt(
					progressBar,
					"progress",
					(currentIndex + 1) * 100
			);
			progressAnimator.start();
			// The views are removed only once the fade-out ends, so they stay visible while the
			// animation runs.
			questionContainer.animate()
			                 .alpha(0)
			                 .setListener(new AnimatorListenerAdapter() {
				                 @Override public void onAnimationEnd (final Animator animation) {
					                 super.onAnimationEnd(animation);
					                 questionContainer.removeAllViews();
				                 }
			                 })
			                 .start();
			_nexButton.setVisibility(GONE);
			if (listener != null) {
				// Category 0 copies the view model's riskQuestions into the parent flow's plan and
				// shows step 2, but only when the parent fragment is a UserPlanFlowFragment. Any
				// other category starts the calculation instead.
				final int category = getCurrentQuestion().category;
				final RiskQuestionListenerAdapter adapter = (RiskQuestionListenerAdapter) listener;
				if (category == 0) {
					final RiskAssessmentFragment fragment = adapter.fragment;
					if (fragment.getParentFragment() instanceof UserPlanFlowFragment) {
						final UserPlanFlowFragment flowFragment = (UserPlanFlowFragment) fragment.getParentFragment();
						final UserPlan             userPlan     = flowFragment.viewModel.plan;
						final List<RiskQuestion>   answers      = fragment.viewModel.riskQuestions;
						userPlan.contributionQuestions = answers != null ? answers.toArray(new RiskQuestion[0]) : null;
						flowFragment.showStep(2);
					}
				} else {
					adapter.fragment.viewModel.startCalculation();
				}
			}
		} else {
			RiskQuestion nextQuestion;
			// While the current parent has more children, only childIndex moves. Otherwise
			// currentIndex moves and childIndex resets to -1. With two children, childIndex goes
			// -1, 0, 1, and the next call leaves the parent. On entering a parent, the parent
			// itself is shown first.
			if (inSubQuestions && getChildQuestions().size() - 1 > childIndex) {
				childIndex++;
				nextQuestion = getChildQuestions().get(childIndex);
			} else {
				currentIndex++;
				childIndex = DEFAULT_INDEX - 1;
				nextQuestion = getCurrentQuestion();
				inSubQuestions = nextQuestion.hasSubQuestion();
			}
			currentRiskQuestion = nextQuestion;
			updateForQuestion(nextQuestion);

			final int category = nextQuestion.category;
			final int type = nextQuestion.type;
			// The button shows only for category 0 or type 10 questions. Other option questions
			// move on through markOptionSelected calling advance.
			final boolean show = category == 0 || type == 10;
			_nexButton.setVisibility(show ? VISIBLE : GONE);
		}
	}

	/**
	 * True on the last top-level question when it has no sub-questions, or when the last child is
	 * showing. The childIndex >= 0 check short-circuits first, so getChildQuestions is not called
	 * while the parent is still showing.
	 */
	public final boolean isLastQuestion () {
		return currentIndex >= DEFAULT_INDEX && currentIndex == questions.size() - 1 && (!getCurrentQuestion().hasSubQuestion() || childIndex >= DEFAULT_INDEX && childIndex == getChildQuestions().size() - 1);
	}

	/**
	 * Walks the option tree recursively. For each LinearLayout row, i1 is the count of options in
	 * earlier rows, and that offset is passed down. In a 5-option grid, the second card of row 2
	 * gives 2 + 1 = 3. Every leaf gets its selected state updated, and only the clicked one is
	 * selected.
	 */
	public final void markOptionSelected (final ViewGroup container, final View selectedOptionView, final RiskQuestion question, int answerIndex) {
		int i1 = 0;
		for (int i = 0; i < container.getChildCount(); i++) {
			final View childAt = container.getChildAt(i);
			if (childAt instanceof LinearLayout) {
				final LinearLayout childView = (LinearLayout) childAt;
				markOptionSelected(childView, selectedOptionView, question, i1);
				i1 += childView.getChildCount();
			} else {
				if (childAt == selectedOptionView) {
					final int childAnswerIndex = answerIndex + i;
					// Type 10 does not advance on click. The first answer adds the second graph
					// image and a hint; later re-selections only change the stored answer, and the
					// user moves on with the visible next button.
					final boolean isTextedChoice = question.type == 10;
					if (isTextedChoice) {
						if (!question.isAnswered()) {
							final boolean isFirstSection = question == questions.get(questions.size() - 1);
							// Index 1 relies on renderQuestion adding the question text at 0 and
							// the graph frame at 1.
							final FrameLayout           target         = (FrameLayout) questionContainer.getChildAt(1);
							if (target != null) {
								final View newView = createGraphImage(isFirstSection ? R.drawable.risk_graph_question_2_2 : R.drawable.risk_graph_question_1_2);
								newView.setAlpha(0);
								target.addView(newView);
								newView.animate()
								       .alpha(1)
								       .setListener(new EndAnimationListener())
								       .start();
							}

							final int titleRes = isFirstSection ? R.string.risk_graph_question_hint_2 : R.string.risk_graph_question_hint_1;
							final String resolvedTitle = getResources().getString(titleRes);

							final TextView hintText = new TextView(getContext());
							FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(
									FrameLayout.LayoutParams.WRAP_CONTENT,
									FrameLayout.LayoutParams.WRAP_CONTENT
							);
							textLayoutParams.topMargin = DimenUtil.dpToPx(16);
							hintText.setLayoutParams(textLayoutParams);
							hintText.setPadding(DimenUtil.dpToPx(24), DimenUtil.dpToPx(8), DimenUtil.dpToPx(24), DimenUtil.dpToPx(8));
							hintText.setGravity(Gravity.CENTER_HORIZONTAL);
							hintText.setBackgroundResource(R.color.colorBackgroundVariant);
							hintText.setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_primary_bold));
							hintText.setTextColor(
									ContextCompat.getColor(getContext(), R.color.colorPrimary));
							hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
							hintText.setText(resolvedTitle);
							addQuestionView(hintText);
							scrollToBottom();
						}

						// The answer is written to currentRiskQuestion rather than to the question
						// parameter. Both branches enable the next button, because an option
						// choice always counts as an answer.
						currentRiskQuestion.answer(childAnswerIndex);
						_nexButton.setEnabled(true);
					} else {
						currentRiskQuestion.answer(childAnswerIndex);
						_nexButton.setEnabled(true);
						// Non-type-10 choices answer and advance immediately. This is why the
						// button stays hidden for most option questions.
						advance();
					}
				}
				childAt.setSelected(childAt == selectedOptionView);
			}
		}
	}

	public final void onTextAnswered (final View questionRootView, final String newInput) {
		// this is important to avoid answering old questions when it's no longer active
		final RiskQuestion targetQuestion = questionRootView.getTag() instanceof RiskQuestion ? (RiskQuestion) questionRootView.getTag() : null;
		if (targetQuestion == currentRiskQuestion) {
			currentRiskQuestion.answer(newInput);
		}
		final RiskQuestion currentQuestion = getCurrentQuestion();
		_nexButton.setEnabled(currentQuestion.isAnswered());
	}

	public final void updateForQuestion (final RiskQuestion question) {
		final int oldLastCategory = lastCategory;
		lastCategory = question.category;

		// Enabling from isAnswered() lets a question with a stored answer be passed without
		// touching it again.
		_nexButton.setEnabled(question.isAnswered());

		final boolean isLastQuestion = isLastQuestion();
		final boolean isContribution = question.isContribution();


		// "Calculate risk" text is used only on the very last question of a non-contribution run.
		// Every other question shows "next".
		if(isLastQuestion && !isContribution){
			_nexButton.setText(getResources().getString(R.string.calculate_risk));
		}else{
			_nexButton.setText(getResources().getString(R.string.next));
		}

		// Categories 0 and 4, or any change of category, fade out and clear the old content before
		// the new text appears. Otherwise the new question is appended under the earlier ones. The
		// bar moves only in the clearing branch, to currentIndex * 100; index 2 moves it to 200.
		if (lastCategory == 0 ||
				lastCategory == 4 ||
				oldLastCategory != lastCategory) {
			final ObjectAnimator progressAnimator = ObjectAnimator.ofInt(
					progressBar,
					"progress",
					currentIndex * 100
			);
			progressAnimator.start();
			questionContainer.animate()
			                 .alpha(0)
			                 .setListener(new AnimatorListenerAdapter() {
				                 @Override public void onAnimationEnd (final Animator animation) {
					                 super.onAnimationEnd(animation);
					                 questionContainer.removeAllViews();
									 // Alpha is restored before showQuestionText runs, because the
									 // container was faded to 0 and new children would otherwise
									 // stay invisible.
									 questionContainer.setAlpha(1f);
					                 showQuestionText(question);
				                 }
			                 })
			                 .start();
		} else {
			showQuestionText(question);
		}
	}

	/**
	 * Adds only the question text. The input views are not added here; a DeferredAction holding
	 * this view and the question is posted 100 ms later.
	 */
	public final void showQuestionText (final RiskQuestion nextQuestion) {
		final String qText = nextQuestion.text;
		final TextView questionTextView = new TextView(getContext());
		LinearLayout.LayoutParams textLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		textLayoutParam.topMargin = DimenUtil.dpToPx(16);
		textLayoutParam.bottomMargin = DimenUtil.dpToPx(16);
		textLayoutParam.setMarginStart(DimenUtil.dpToPx(24));
		textLayoutParam.setMarginEnd(DimenUtil.dpToPx(24));
		questionTextView.setLayoutParams(textLayoutParam);
		questionTextView.setGravity(Gravity.CENTER_HORIZONTAL);
		questionTextView.setTypeface(
				ResourcesCompat.getFont(getContext(), R.font.font_primary_regular));
		questionTextView.setTextColor(
				ContextCompat.getColor(getContext(), R.color.textPrimary));
		questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		questionTextView.setLineSpacing(DimenUtil.dpToPx(4), 1f);
		questionTextView.setText(qText);
		addQuestionView(questionTextView);
		questionContainer.postDelayed(new DeferredAction(this, nextQuestion, 1), 100L);
	}

	/**
	 * Create a reusable card view
	 */
	public final CardView createCard (final int size) {
		final Context  context  = getContext();
		final CardView cardView = new CardView(context, null);
		final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				size,
				size
		);
		param.topMargin = DimenUtil.dpToPx(8);
		param.bottomMargin = DimenUtil.dpToPx(8);
		param.leftMargin = DimenUtil.dpToPx(8);
		param.rightMargin = DimenUtil.dpToPx(8);
		cardView.setLayoutParams(param);
		cardView.setCardElevation(DimenUtil.dpToPx(4));
		cardView.setRadius(DimenUtil.dpToPx(4));

		cardView.setForeground(getResources().getDrawable(R.drawable.ripple_back, context.getTheme()));
		cardView.setCardBackgroundColor(
				DimenUtil.stateColors(context,
				                                       R.color.colorBackground,
				                                       R.color.colorBackground,
				                                       R.color.colorPrimary)
		);
		return cardView;
	}

	/**
	 * Wrap-sized card holding a 50dp DotIndicator with 8dp dots set to the given number.
	 */
	public final CardView createDiceCard (final int number) {
		final CardView diceCard = createCard(LinearLayout.LayoutParams.WRAP_CONTENT);
		final DotIndicator diceBoard = new DotIndicator(getContext());
		diceBoard.setLayoutParams(new LinearLayout.LayoutParams(
				DimenUtil.dpToPx(50),
				DimenUtil.dpToPx(50)
		));

		diceBoard.setDotSize(DimenUtil.dpToPx(8));
		diceBoard.setDotResource(R.drawable.dice_dot_shape);
		diceBoard.setNumber(number);

		diceCard.addView(diceBoard);
		return diceCard;
	}

	/**
	 * Full width, 220dp tall. The drawable is set by a LoadImageRunnable posted on the image view,
	 * not at creation, so the image appears a moment after the view is added.
	 */
	public final ImageView createGraphImage (@DrawableRes final int imageDrawable) {
		final ImageView graphImage = new ImageView(getContext());
		LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				DimenUtil.dpToPx(220)
		);
		imageParam.topMargin = DimenUtil.dpToPx(16);
		imageParam.bottomMargin = DimenUtil.dpToPx(16);
		graphImage.setLayoutParams(imageParam);

		graphImage.post(new LoadImageRunnable(this, graphImage, imageDrawable));
		return graphImage;
	}

	/**
	 * Full-width, wrap-height row with centred children. Every question layout uses this as its
	 * basic container.
	 */
	public final LinearLayout createLinearLayout (final int orientation) {
		final LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setOrientation(orientation);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		));
		linearLayout.setGravity(Gravity.CENTER);
		return linearLayout;
	}

	/**
	 * Wrap-sized card with a centred title at least 60dp wide. createOptionGrid later switches it
	 * to weighted width.
	 */
	public final CardView createOptionCard (final String title) {
		final Context  context   = getContext();
		final CardView cardView  = createCard(LinearLayout.LayoutParams.WRAP_CONTENT);
		final TextView titleView = new TextView(getContext());
		FrameLayout.LayoutParams textViewParam = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT
		);
		textViewParam.gravity = Gravity.CENTER;
		textViewParam.topMargin = DimenUtil.dpToPx(8);
		textViewParam.bottomMargin = DimenUtil.dpToPx(10);
		textViewParam.leftMargin = DimenUtil.dpToPx(8);
		textViewParam.rightMargin = DimenUtil.dpToPx(8);
		titleView.setLayoutParams(textViewParam);
		titleView.setMinWidth(DimenUtil.dpToPx(60));
		titleView.setGravity(Gravity.CENTER_HORIZONTAL);
		titleView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_primary_regular));
		titleView.setTextColor(
				DimenUtil.stateColors(
				context,
				                                      R.color.textPrimary,
				                                      R.color.textPrimary,
				                                      R.color.white
		                                      ));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		titleView.setText(title);
		cardView.addView(titleView);
		return cardView;
	}

	/**
	 * Builds a vertical block: a value box holding the unit title and the formatted amount, with a
	 * NumPad below it. The NumPadValueListener receives this view, the value box, the block and
	 * the amount text.
	 */
	public final LinearLayout createNumberInput (long defaultValue,
	                                        final String title,
	                                        final boolean toman
	) {
		final Context context = getContext();
		final LinearLayout newContainer = createLinearLayout(LinearLayout.VERTICAL);
		// MATCH_PARENT height lets the block, and the num pad frame inside it, take the available
		// height.
		newContainer.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
		final LinearLayout valueContainer = new LinearLayout(context);
		valueContainer.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams valueContainerParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		valueContainerParam.topMargin = DimenUtil.dpToPx(24);
		valueContainerParam.leftMargin = DimenUtil.dpToPx(40);
		valueContainerParam.rightMargin = DimenUtil.dpToPx(40);
		valueContainer.setLayoutParams(valueContainerParam);
		valueContainer.setGravity(Gravity.CENTER_VERTICAL);
		// Forced left-to-right so the title and amount keep the same order in right-to-left
		// locales.
		valueContainer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		valueContainer.setPadding(DimenUtil.dpToPx(16),
		                      DimenUtil.dpToPx(4),
		                      DimenUtil.dpToPx(16),
		                      DimenUtil.dpToPx(4)
		);

		setInputBackground(valueContainer);

		valueContainer.setOnClickListener(SelectOnClickListener.INSTANCE);
		final TextView titleView = new TextView(getContext());
		titleView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		));
		titleView.setTypeface(
				ResourcesCompat.getFont(getContext(), R.font.font_primary_regular));
		titleView.setTextColor(
				ContextCompat.getColor(getContext(), R.color.textSecondary));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		titleView.setText(title);
		valueContainer.addView(titleView);

		final TextView valueTextView = new TextView(getContext());
		final LinearLayout.LayoutParams valueLinearParam = new LinearLayout.LayoutParams(
				0,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		valueLinearParam.weight = 1;
		valueLinearParam.setMarginStart(DimenUtil.dpToPx(16));
		valueTextView.setLayoutParams(valueLinearParam);
		valueTextView.setTypeface(
				ResourcesCompat.getFont(getContext(), R.font.font_primary_regular));
		valueTextView.setTextColor(
				ContextCompat.getColor(getContext(), R.color.textPrimary));
		valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		valueContainer.addView(valueTextView);

		// A value of 0 or less is passed as an empty string, which counts as unanswered. The block
		// has no tag yet, because addQuestionView sets it after this method returns, so here the
		// call only refreshes the next button.
		onTextAnswered(newContainer, defaultValue > 0 ? String.valueOf(defaultValue) : "");
		valueTextView.setText(AppUtils.formatAmountWithPersianSuffix(defaultValue, false));

		final FrameLayout numPadContainer = getAFrame();
		numPadContainer.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
		final NumPad numPad = new NumPad(context);
		final FrameLayout.LayoutParams numPadParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT
		);
		numPadParams.gravity = Gravity.CENTER;
		numPadParams.leftMargin = DimenUtil.dpToPx(24);
		numPadParams.rightMargin = DimenUtil.dpToPx(24);
		numPad.setLayoutParams(numPadParams);
		// 12 digits leave room for the largest value accepted in advance, 1,000,000,000, which has
		// 10 digits.
		numPad.setMaxLength(12);
		numPad.setTypeface(
				ResourcesCompat.getFont(context, R.font.font_primary_bold));
		numPad.setTextColor(
				ContextCompat.getColor(context, R.color.textPrimary));
		numPad.setTextSizeAll(TypedValue.COMPLEX_UNIT_SP, 16f);
		numPad.setItemElevation(getResources().getDimension(R.dimen.num_pad_key_elevation));
		numPad.setItemBackgroundResource(R.drawable.num_pad_key_back);
		numPad.setInputNumber(defaultValue);
		if(!toman){
			// حذف دبل صفر
			numPad.hideDoubleZero();
		}
		numPad.setOnValueChangedListener(new NumPadValueListener(this,
																  valueContainer,
																  newContainer,
																  valueTextView
		));
		numPadContainer.addView(numPad);
		newContainer.addView(valueContainer);
		newContainer.addView(numPadContainer);

		return newContainer;
	}

	/**
	 * Lays out options in rows of two. rowCount is n/2 rounded up, so 5 options make 3 rows and
	 * the last row holds one card plus a filler Space. Every card is bound to verticalContainer,
	 * so markOptionSelected numbers them across rows. An empty array yields an empty container.
	 */
	public final LinearLayout createOptionGrid (
			final String[] options
	) {
		final LinearLayout verticalContainer = createLinearLayout(LinearLayout.VERTICAL);
		verticalContainer.setPadding(DimenUtil.dpToPx(16), 0, DimenUtil.dpToPx(16), 0);

		final int optionCount = options.length;
		final int rowCount    = optionCount % 2 == 0 ? optionCount / 2 : optionCount / 2 + 1;
		int firstRowItemCount = 0;
		for (int groupIndex = 0; groupIndex < rowCount; groupIndex++) {
			final ViewGroup horizontalLinearContainer = createLinearLayout(LinearLayout.HORIZONTAL);

			final CardView optionCardFirst = createOptionCard(options[firstRowItemCount]);
			setHorizontalWeight(optionCardFirst);
			horizontalLinearContainer.addView(optionCardFirst);
			bindClick(verticalContainer, horizontalLinearContainer.getChildAt(0));
			firstRowItemCount++;
			if (firstRowItemCount < optionCount) {
				final CardView optionCardSecond = createOptionCard(options[firstRowItemCount]);
				setHorizontalWeight(optionCardSecond);
				horizontalLinearContainer.addView(optionCardSecond);
				bindClick(verticalContainer, horizontalLinearContainer.getChildAt(1));
				firstRowItemCount++;
			} else {
				horizontalLinearContainer.addView(getASpace());
			}

			verticalContainer.addView(horizontalLinearContainer);
		}
		return verticalContainer;
	}

	/**
	 * The ScreenTask is posted instead of run now, so it runs only after the views just added in
	 * the current pass.
	 */
	public final void scrollToBottom () {
		scrollView.post(new ScreenTask(this, 10));
	}

	public final void bindClick (final ViewGroup container, final View target) {
		target.setOnClickListener(new RiskOptionClickListener(this, container, target));
	}

	/**
	 * Resets the position and clears shown content. The bar's max becomes size * 100. The label
	 * depends on whether the first question is a contribution question. advance then moves
	 * currentIndex from -1 to 0 and shows the first question.
	 */
	public void setQuestions (final List<RiskQuestion> list) {
		questions = list;
		currentIndex = -1;
		questionContainer.removeAllViews();
		progressBar.setMax((questions.size()) * 100);
		progressBar.setProgress(0);

		if(!list.isEmpty()){
			RiskQuestion riskQuestion = list.get(0);
			progressLabel.setText(getResources().getText(riskQuestion.isContribution() ? R.string.account_creation : R.string.assess_risk));
		}
		advance();
	}

	public void setOnRiskQuestionViewListener (RiskQuestionViewListener listener) { this.listener = listener; }

	/**
	 * Returns the top-level question only, never a child. It gives null before the first advance
	 * or before setQuestions.
	 */
	public RiskQuestion getCurrentQuestion () {
		return questions != null && currentIndex >= 0 ? questions.get(currentIndex) : null;
	}

	/**
	 * Returns the children of the option chosen for the current top-level question. It needs a
	 * current question with a valid questionAnswerIndex.
	 */
	public List<RiskQuestion> getChildQuestions () {
		final RiskQuestion                   question       = getCurrentQuestion();
		return question.options.get(question.questionAnswerIndex).childQuestions;
	}

	/**
	 * Has no methods. advance casts the stored listener to RiskQuestionListenerAdapter to reach
	 * its fragment and view model.
	 */
	public interface RiskQuestionViewListener {
	}

}
