/*
 * Shows the user's visit-based status. onVisitBasedStatusLoaded sorts the goals and finds the last
 * accomplished goal and the next open one. It then fills the current-status label and the
 * remaining-visits blurb and rebuilds the list of step rows. createStepView inflates one row per
 * goal and highlights the current step, while styleStatusText gives each piece of text its color
 * and appearance. onCreate must run before any row is built, because image requests use the
 * ImageLoader it stores; the other loaded-data hooks of CampaignProgressFragment are overridden to
 * do nothing.
 */
package com.meldelia.levelup.ui.fragment.rewards;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.campaign.RawSpendBasedLoyaltyV1;
import com.meldelia.levelup.core.model.campaign.RawSpendBasedStatusV1;
import com.meldelia.levelup.core.model.campaign.RawVisitBasedLoyaltyV1;
import com.meldelia.levelup.core.model.campaign.RawVisitBasedStatusV1;
import com.meldelia.levelup.core.model.campaign.RawVisitBasedStatusV1.VisitBasedGoal;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.RequestException;
import com.meldelia.levelup.core.net.request.factory.ImageRequestFactory;
import com.meldelia.levelup.core.util.NullUtils;
import com.meldelia.levelup.ui.ColorResources;
import com.meldelia.levelup.ui.DrawableResources;
import com.meldelia.levelup.ui.LayoutIds;
import com.meldelia.levelup.ui.StringResources;
import com.meldelia.levelup.ui.StyleResources;
import com.meldelia.levelup.ui.TextResources;
import com.meldelia.levelup.ui.ViewIds;
import com.meldelia.levelup.ui.loaders.ImageLoaderProvider;
import com.meldelia.levelup.ui.util.AmountFormatter;
import com.meldelia.levelup.ui.view.WebImageView;

import java.util.Collections;
import java.util.List;

/**
 * Displays the current visit-based status of the user, a list of all statuses, and progress
 * towards the next status.
 */
public class VisitBasedStatusDetailsFragment extends CampaignProgressFragment {

    /**
     * Set once in onCreate(Bundle) and reused by createStepView for every step image request.
     */
    private ImageLoader imageLoader;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageLoader = ImageLoaderProvider.getImageLoader(NullUtils.nonNull(mActivity));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.levelup_rewards_visit_based_status, container, false);
    }

    @Override
    protected final void onMonetaryValueLoaded(final MonetaryValue monetaryValue) {
        /*
         * Unused for visit-based status.
         */
    }

    @Override
    protected final void onSpendBasedStatusLoaded(final RawSpendBasedStatusV1 status) {
        /*
         * Unused for visit-based status.
         */
    }

    @Override
    protected final void onSpendBasedLoyaltyLoaded(final RawSpendBasedLoyaltyV1 loyalty) {

        /*
         * Unused for visit-based status.
         */
    }

    @Override
    protected final void onVisitBasedLoyaltyLoaded(final RawVisitBasedLoyaltyV1 loyalty) {
        /*
         * Unused for visit-based status.
         */
    }

    @Override
    protected final void onVisitBasedStatusLoaded(final RawVisitBasedStatusV1 status) {

        // The method reads the fragment's view, so it is meant to run while the view built in
        // onCreateView exists.
        final View fragmentView = NullUtils.nonNull(getView());
        final VisitBasedGoal baselineGoal = status.getBaselineGoal();
        final List<VisitBasedGoal> goals = status.getVisitBasedGoals();
        // The loop below depends on this order: positions after sorting become the step numbers
        // used for highlighting and color levels.
        Collections.sort(goals, new VisitBasedGoalComparator(this));

        /*
         * The current goal is the last accomplished one; the next goal follows it. All goals
         * count as accomplished only if none of them is open.
         */
        VisitBasedGoal mCurrentVisitBasedGoal = baselineGoal;
        // Starts true, so an empty goal list counts as all accomplished and the blurb shows the
        // finished text.
        boolean allGoalsAccomplished = true;
        int nextGoalIndex = 0;
        // -1 means no goal is accomplished yet; it equals the index the baseline row gets, so in
        // that case the baseline row is the highlighted one.
        int currentGoalStepNumber = -1;
        int index = 0;
        // Example: accomplished flags [true, true, false] give currentGoalStepNumber 1,
        // nextGoalIndex 2 and allGoalsAccomplished false.
        while (index < goals.size()) {
            final VisitBasedGoal mStep = goals.get(index);

            if (mStep.isAccomplished()) {
                nextGoalIndex = index + 1;
                currentGoalStepNumber = index;
                mCurrentVisitBasedGoal = mStep;
            } else {
                allGoalsAccomplished = false;
            }
            index++;
        }

        final long mVisitsRemaining;
        final VisitBasedGoal mNextVisitBasedGoal;
        final long progressVisitCount = status.getProgressVisitCount();
        if (!allGoalsAccomplished) {
            mNextVisitBasedGoal = goals.get(nextGoalIndex);
            // Example: the next goal requires 10 visits and progressVisitCount is 7, so
            // mVisitsRemaining is 3.
            mVisitsRemaining = mNextVisitBasedGoal.getRequiredVisitCount() - progressVisitCount;
        } else {
            mVisitsRemaining = 0;
            mNextVisitBasedGoal = null;
        }

        final TextView labelView = (TextView) NullUtils.nonNull(getView())
                .findViewById(ViewIds.levelup_rewards_current_status_label);
        // findViewById returns null when the layout has no view with this ID, so each optional
        // view is checked before use.
        if (labelView != null) {
            if (mCurrentVisitBasedGoal != null) {


                // Styled at level currentGoalStepNumber + 1, so the baseline (step -1) uses level
                // 0 and goal i uses level i + 1, matching its row. Highlight color 0 means no
                // highlight, so the level color or goal color and the current-status appearance
                // apply. Only the concept modifier is styled here.
                final CharSequence mCurrentGoalTitle =
                        styleStatusText(mCurrentVisitBasedGoal.getConceptModifier(),
                                mCurrentVisitBasedGoal.getColor(),
                                StringResources.status_level_step_colors,
                                currentGoalStepNumber + 1,
                                0,
                                StyleResources.levelup_status_levels_current_status_name_override);

                final CharSequence mCurrentGoalSentence = AmountFormatter.format(
                        mActivity,
                        TextResources.levelup_rewards_status_current_step_format,
                        new CharSequence[]{mCurrentVisitBasedGoal.getConceptArticle(),
                                mCurrentGoalTitle, mCurrentVisitBasedGoal.getConceptType()});
                labelView.setText(mCurrentGoalSentence);
            } else {
                // Reached only when there is neither a baseline goal nor an accomplished goal.
                labelView.setText(TextResources.levelup_rewards_status_current_step_format_default);
            }
        }

        final TextView blurbView = (TextView) NullUtils.nonNull(getView())
                .findViewById(ViewIds.levelup_rewards_current_status_blurb);
        if (blurbView != null) {
            // Checked first: with every goal accomplished there is no next goal and
            // mVisitsRemaining is 0, so the finished text replaces the remaining-visits sentence.
            if (allGoalsAccomplished) {
                blurbView.setText(getString(TextResources.levelup_rewards_visit_based_status_remaining_progress_finished));
            } else if (mNextVisitBasedGoal != null) {

                // The next goal's name combines article, modifier and type before styling, so the
                // whole name is colored, unlike the current title.
                final SpannableString mNextVisitBasedGoalTitleSpannableString =
                        new SpannableString(getString(TextResources.levelup_rewards_status_step_name_format,
                                mNextVisitBasedGoal.getConceptArticle(),
                                mNextVisitBasedGoal.getConceptModifier(),
                                mNextVisitBasedGoal.getConceptType()));

                // The teaser uses color level nextGoalIndex + 1, the same level that goal's row
                // gets in the step list.
                final CharSequence mNextGoalSentence = AmountFormatter.format(
                        mActivity,
                        TextResources.levelup_rewards_visit_based_status_remaining_progress_format,
                        new CharSequence[]{Long.toString(mVisitsRemaining),
                                styleStatusText(mNextVisitBasedGoalTitleSpannableString,
                                        mNextVisitBasedGoal.getColor(),
                                        StringResources.status_level_step_colors,
                                        nextGoalIndex + 1,
                                        0,
                                        StyleResources.levelup_status_levels_next_status_teaser_step_name)});
                blurbView.setText(mNextGoalSentence);
            }
        }

        final ViewGroup stepsContainer = (ViewGroup) fragmentView.findViewById(
                ViewIds.levelup_rewards_visit_based_status_steps_list_container);
        if (stepsContainer != null) {
            // Existing rows are removed first, so a repeated load replaces the list instead of
            // appending duplicate rows.
            stepsContainer.removeAllViews();

            if (baselineGoal != null) {
                // The baseline row comes first with index -1, giving it color level 0; it is
                // highlighted when no goal is accomplished.
                final View stepView = createStepView(stepsContainer, baselineGoal, -1,
                        currentGoalStepNumber);
                stepsContainer.addView(stepView);
            }

            // Goal rows follow in sorted order; row i gets level i + 1, and only the row whose
            // index equals currentGoalStepNumber is highlighted.
            for (int i = 0; i < goals.size(); i++) {
                final VisitBasedGoal goal = goals.get(i);
                final View stepView = createStepView(stepsContainer, goal, i, currentGoalStepNumber);
                stepsContainer.addView(stepView);
            }
        }
    }

    /**
     * Inflates one step row without attaching it, since the caller adds it. index is the goal's
     * sorted position (-1 for the baseline) and sets the color level index + 1. The row is
     * highlighted when index equals highlightedStepIndex.
     */
    private View createStepView(final ViewGroup parent,
                                final VisitBasedGoal step,
                                final int index,
                                final int highlightedStepIndex) {
        final LayoutInflater layoutInflater = mActivity.getLayoutInflater();
        final View stepView = layoutInflater.inflate(LayoutIds.levelup_rewards_visit_based_status_step,
                parent, false);

        // The level is set only when the inflated row has a background. It is index + 1, the
        // level the row's text colors use. The highlighted branch below then replaces that
        // background.
        if (null != stepView.getBackground()) {
            stepView.getBackground().setLevel(index + 1);
        }

        final int highlightedTextColor;
        // The highlighted row gets a replacement background and a highlight text color; other rows
        // pass 0, which styleStatusText reads as no highlight.
        if (highlightedStepIndex == index) {
            stepView.setBackgroundResource(
                    DrawableResources.levelup_rewards_status_step_background_highlighted);
            highlightedTextColor =
                    getResources().getColor(ColorResources.status_level_highlighted_status_text);
        } else {
            highlightedTextColor = 0;
        }

        TextView reward = (TextView) stepView.findViewById(ViewIds.levelup_rewards_visit_based_status_step_title);

        // Title, subtitle and description all use the same level and highlight color, so one row's
        // text shares one color scheme.
        final SpannableString mStepTitleSpannableString = new SpannableString(getString(
                TextResources.levelup_rewards_status_step_name_format,
                step.getConceptArticle(),
                step.getConceptModifier(),
                step.getConceptType()));

        CharSequence rewardText = styleStatusText(mStepTitleSpannableString,
                step.getColor(),
                StringResources.status_level_step_colors, index + 1,
                highlightedTextColor,
                StyleResources.levelup_status_levels_individual_status_name_override);
        reward.setText(rewardText);

        reward = (TextView) stepView.findViewById(ViewIds.levelup_rewards_visit_based_status_step_subtitle);

        // The subtitle states the goal's required visit count through a format string.
        final SpannableString mStepSubtitleSpannableString = new SpannableString(getString(
                TextResources.levelup_rewards_visit_based_status_step_visit_requirement_format,
                step.getRequiredVisitCount()));

        rewardText = styleStatusText(mStepSubtitleSpannableString,
                step.getColor(),
                StringResources.status_level_step_colors, index + 1,
                highlightedTextColor,
                StyleResources.levelup_status_levels_individual_status_subtitle_override);
        reward.setText(rewardText);

        reward = (TextView) stepView.findViewById(ViewIds.levelup_rewards_visit_based_status_step_description);
        // The description is passed as is; styleStatusText wraps it in a SpannableString itself.
        rewardText = styleStatusText(step.getDescription(),
                step.getColor(),
                StringResources.status_level_step_colors, index + 1,
                highlightedTextColor,
                StyleResources.levelup_status_levels_individual_status_description_override);
        reward.setText(rewardText);

        try {
            final WebImageView imageView = (WebImageView) stepView.findViewById(ViewIds.levelup_rewards_visit_based_status_step_image);
            if (imageView != null) {
                // Rows whose goal has no image leave the image view as it was inflated.
                final boolean hasImage = step.isHasImage();
                if (hasImage) {
                    imageView.setDefaultImageResId(0);

                    AccessTokenCacheRetriever tokenHelper =
                            new AccessTokenCacheRetriever();
                    // The URL is built for this goal's ID under the visit_based_goals image kind,
                    // and the fetch goes through the ImageLoader stored in onCreate.
                    imageView.setImageUrl(new ImageRequestFactory(mActivity, tokenHelper)
                            .newImageRequest("visit_based_goals", step.getId())
                            .getUrl().toString(), imageLoader);
                }
            }
        } catch (final RequestException e) {
            // The step is shown without an image.
        }

        return stepView;
    }

    /**
     * Style status text with the given resources.
     *
     * @param text Text to style.
     * @param overrideColor Color override.
     * @param stepTextColorResId Step text color resource ID.
     * @param levelNumber Level number.
     * @param highlightedStatusTextColor Highlighted status text color.
     * @param statusLevelAppearance Status level appearance resource ID.
     * @return New styled CharSequence.
     */
    private CharSequence styleStatusText(final CharSequence text, final String overrideColor,
            final int stepTextColorResId, final int levelNumber,
            final int highlightedStatusTextColor, final int statusLevelAppearance) {
        final Spannable finalSpannable = new SpannableString(text);
        final ForegroundColorSpan foregroundColorSpan;
        final int textLength = text.length();
        // The color array is read on every call; when it is empty and there is no goal color, the
        // text keeps its default color.
        final int[] stepTextColors = getResources().getIntArray(stepTextColorResId);
        // A non-zero highlight color overrides both the goal color and the level colors, and it
        // also skips the appearance span below.
        if (0 != highlightedStatusTextColor) {
            foregroundColorSpan = new ForegroundColorSpan(highlightedStatusTextColor);
            finalSpannable.setSpan(foregroundColorSpan, 0, textLength, 33);
        } else if (null != overrideColor || stepTextColors.length > 0) {
            if (null == overrideColor) {
                // Without a goal color, the level wraps around the color array. Example: with 4
                // colors, level 5 uses index 1 and level 0 uses index 0.
                foregroundColorSpan = new ForegroundColorSpan(
                        stepTextColors[levelNumber % stepTextColors.length]);
            } else {
                /*
                 * Note that this may fail if the color is invalid or could not be parsed.
                 */
                foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(overrideColor));
            }
            finalSpannable.setSpan(foregroundColorSpan, 0, textLength, 33);
        }
        // The appearance span is added only to unhighlighted text, so highlighted text carries
        // just its color span.
        if (0 == highlightedStatusTextColor) {
            final TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(mActivity, statusLevelAppearance);
            finalSpannable.setSpan(textAppearanceSpan, 0, textLength, 33);
        }
        return finalSpannable;
    }

}
