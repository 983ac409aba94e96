package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Representation of a merchant reward.
 */
@ToString
@Getter
@EqualsAndHashCode
public final class MerchantReward implements Parcelable {
    /**
     * The created at timestamp.
     */
    @NonNull
    private final String createdAt;
    /**
     * A human-readable description.
     */
    @NonNull
    private final String description;
    /**
     * When this reward expires.
     */
    private final String expiresAt;
    /**
     * The reward's identifier.
     */
    @NonNull
    private final String id;
    /**
     * The source campaign id.
     */
    private final String sourceCampaignId;
    /**
     * The title.
     */
    @NonNull
    private final String title;
    /**
     * Whether this reward is usable by the current user.
     */
    private final boolean usable;
    /**
     * Whether this reward can be redeemed as credit by the current user.
     */
    private final boolean usableAsCredit;
    /**
     * Whether this reward can be redeemed immediately by the current user.
     */
    private final boolean usableNow;
    /**
     * The value remaining of the reward.
     */
    @Nullable
    private final String valueRemainingAmount;
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<MerchantReward> CREATOR = new MerchantRewardCreator();

    /**
     * Default constructor.
     *
     * @param createdAt The created at timestamp.
     * @param description A human-readable description.
     * @param expiresAt When this reward expires.
     * @param id The reward's identifier.
     * @param sourceCampaignId The source campaign id.
     * @param title The title.
     * @param usable Whether this reward is usable by the current user.
     * @param usableAsCredit Whether this reward can be redeemed as credit by the current user.
     * @param usableNow Whether this reward can be redeemed immediately by the current user.
     * @param valueRemainingAmount The value remaining of the reward.
     */
    public MerchantReward(@NonNull final String createdAt, @NonNull final String description,
            final String expiresAt, @NonNull final String id, final String sourceCampaignId,
            @NonNull final String title, final boolean usable, final boolean usableAsCredit,
            final boolean usableNow, @Nullable final String valueRemainingAmount) {
        super();
        // Only createdAt, description, id and title are required. expiresAt, sourceCampaignId and
        // valueRemainingAmount may be null. Each check throws before any field is assigned, and
        // the exception message names the missing field.
        if (createdAt == null) {
            throw new NullPointerException("createdAt");
        }
        if (description == null) {
            throw new NullPointerException("description");
        }
        if (id == null) {
            throw new NullPointerException("id");
        }
        if (title == null) {
            throw new NullPointerException("title");
        }
        // Every field is final and assigned only here, so an instance never changes after
        // construction.
        this.createdAt = createdAt;
        this.description = description;
        this.expiresAt = expiresAt;
        this.id = id;
        this.sourceCampaignId = sourceCampaignId;
        this.title = title;
        this.usable = usable;
        this.usableAsCredit = usableAsCredit;
        this.usableNow = usableNow;
        this.valueRemainingAmount = valueRemainingAmount;

    }

    /**
     * A builder for {@link MerchantReward}.
     *
     * @return The new builder.
     */
    public static MerchantRewardBuilder builder() {
        // Each call returns a fresh builder with every string null and every flag false, so
        // calling build() on it directly throws on createdAt.
        return new MerchantRewardBuilder();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This field order is the parcel format. The parcel constructor reads in exactly this
        // order, so adding, removing or moving a field must change both places together.
        dest.writeString(this.createdAt);
        dest.writeString(this.description);
        dest.writeString(this.expiresAt);
        dest.writeString(this.id);
        dest.writeString(this.sourceCampaignId);
        dest.writeString(this.title);
        // Booleans are written as ints, 1 for true and 0 for false.
        dest.writeInt(this.usable ? 1 : 0);
        dest.writeInt(this.usableAsCredit ? 1 : 0);
        dest.writeInt(this.usableNow ? 1 : 0);
        // valueRemainingAmount may be null and is written last, after the three flags.
        dest.writeString(this.valueRemainingAmount);

    }

    /**
     * Parcelable constructor.
     *
     * @param in The parcel to read from.
     */
    MerchantReward(final Parcel in) {
        super();
        // These reads mirror writeToParcel one for one. The null checks of the public constructor
        // are not repeated here.
        this.createdAt = in.readString();
        this.description = in.readString();
        this.expiresAt = in.readString();
        this.id = in.readString();
        this.sourceCampaignId = in.readString();
        this.title = in.readString();
        // Any non-zero int reads back as true, matching the 1 or 0 written above.
        this.usable = in.readInt() != 0;
        this.usableAsCredit = in.readInt() != 0;
        this.usableNow = in.readInt() != 0;
        this.valueRemainingAmount = in.readString();

    }

    /**
     * {@link MerchantReward} builder.
     */
    @ToString
    @SuppressWarnings("PMD.UnnecessaryFullyQualifiedName")
    public static class MerchantRewardBuilder {

        /**
         * The created at.
         */
        private String createdAt;

        /**
         * The description.
         */
        @SuppressWarnings("PMD.LongVariable")
        private String description;

        /**
         * The expires at.
         */
        private String expiresAt;

        /**
         * The id.
         */
        private String id;

        /**
         * The source campaign id.
         */
        private String sourceCampaignId;

        /**
         * The title.
         */
        private String title;

        /**
         * The usable.
         */
        private boolean usable;

        /**
         * The usable as credit.
         */
        private boolean usableAsCredit;

        /**
         * The usable now.
         */
        private boolean usableNow;

        /**
         * The value remaining amount.
         */
        private String valueRemainingAmount;

        /**
         * Package constructor.
         */
        MerchantRewardBuilder() {
            // The constructor is package-private, so code outside this package gets a builder
            // through MerchantReward.builder().
            super();
        }

        /**
         * Creates a new {@link MerchantReward} based on the contents of this builder.
         *
         * @return The new model object.
         */
        public MerchantReward build() {
            // Required-field checks happen only here, through the constructor. The builder keeps
            // its state, so one builder can build several instances.
            return new MerchantReward(this.createdAt, this.description, this.expiresAt, this.id,
                    this.sourceCampaignId, this.title, this.usable, this.usableAsCredit,
                    this.usableNow, this.valueRemainingAmount);
        }

        /**
         * Sets the builder's createdAt.
         *
         * @param createdAt A new createdAt.
         * @return The updated builder.
         */
        public MerchantRewardBuilder createdAt(final String createdAt) {
            // Setters accept null without checking and return this for chaining. Setting a field
            // twice keeps the last value.
            this.createdAt = createdAt;
            return this;
        }

        /**
         * Sets the builder's description.
         *
         * @param description A new description.
         * @return The updated builder.
         */
        public MerchantRewardBuilder description(final String description) {
            this.description = description;
            return this;
        }

        /**
         * Sets the builder's expiresAt.
         *
         * @param expiresAt A new expiresAt.
         * @return The updated builder.
         */
        public MerchantRewardBuilder expiresAt(final String expiresAt) {
            this.expiresAt = expiresAt;
            return this;
        }

        /**
         * Sets the builder's id.
         *
         * @param id A new id.
         * @return The updated builder.
         */
        public MerchantRewardBuilder id(final String id) {
            this.id = id;
            return this;
        }

        /**
         * Sets the builder's sourceCampaignId.
         *
         * @param sourceCampaignId A new sourceCampaignId.
         * @return The updated builder.
         */
        public MerchantRewardBuilder sourceCampaignId(final String sourceCampaignId) {
            this.sourceCampaignId = sourceCampaignId;
            return this;
        }

        /**
         * Sets the builder's title.
         *
         * @param title A new title.
         * @return The updated builder.
         */
        public MerchantRewardBuilder title(final String title) {
            this.title = title;
            return this;
        }

        /**
         * Sets the builder's usable.
         *
         * @param usable A new usable.
         * @return The updated builder.
         */
        public MerchantRewardBuilder usable(final boolean usable) {
            this.usable = usable;
            return this;
        }

        /**
         * Sets the builder's usableAsCredit.
         *
         * @param usableAsCredit A new usableAsCredit.
         * @return The updated builder.
         */
        public MerchantRewardBuilder usableAsCredit(final boolean usableAsCredit) {
            this.usableAsCredit = usableAsCredit;
            return this;
        }

        /**
         * Sets the builder's usableNow.
         *
         * @param usableNow A new usableNow.
         * @return The updated builder.
         */
        public MerchantRewardBuilder usableNow(final boolean usableNow) {
            this.usableNow = usableNow;
            return this;
        }

        /**
         * Sets the builder's valueRemainingAmount.
         *
         * @param valueRemainingAmount A new valueRemainingAmount.
         * @return The updated builder.
         */
        public MerchantRewardBuilder valueRemainingAmount(final String valueRemainingAmount) {
            this.valueRemainingAmount = valueRemainingAmount;
            return this;
        }
    }
}
