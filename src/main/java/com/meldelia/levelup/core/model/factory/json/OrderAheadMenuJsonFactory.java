/*
 * Builds an OrderAheadMenu from the menu response text in one pass: from walks the categories, and
 * itemFrom builds each item with its option groups and their options. Every list keeps the order
 * of its JSON array. All keys are read with the throwing getters except option_groups,
 * description, minimum_choices and maximum_choices. A malformed entry therefore aborts the whole
 * parse with JSONException, and no partial menu is returned.
 */
package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.orderahead.OrderAheadMenu;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuCategory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuOption;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuOptionGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.meldelia.levelup.core.model.factory.json.JsonUtils.getMonetaryValue;
import static com.meldelia.levelup.core.model.factory.json.JsonUtils.optString;

/**
 * Parses a menu: {"categories": [{"name", "items": [{"id", "name", "description",
 * "price_amount", "option_groups": [{"id", "name", "minimum_choices", "maximum_choices" (null:
 * no limit), "options": [{"id", "name", "price_amount"}]}]}]}]}.
 */
public final class OrderAheadMenuJsonFactory {

    /**
     * @param body the menu JSON text.
     * @return the menu.
     * @throws JSONException when the text is not a menu.
     */
    @NonNull
    public OrderAheadMenu from(@NonNull final String body) throws JSONException {
        // The body must be a JSON object whose categories key holds an array, and anything else
        // throws here.
        final JSONArray categories = new JSONObject(body).getJSONArray("categories");
        final List<OrderAheadMenuCategory> result = new ArrayList<>(categories.length());
        for (int i = 0; i < categories.length(); i++) {
            final JSONObject category = categories.getJSONObject(i);
            final JSONArray items = category.getJSONArray("items");
            final List<OrderAheadMenuItem> menuItems = new ArrayList<>(items.length());
            for (int j = 0; j < items.length(); j++) {
                menuItems.add(itemFrom(items.getJSONObject(j)));
            }
            // The category name is required, and it is read only after all of its items have
            // parsed.
            result.add(new OrderAheadMenuCategory(menuItems, category.getString("name")));
        }
        return new OrderAheadMenu(result);
    }

    /**
     * Parses one menu item. A missing or non-array option_groups gives an empty group list rather
     * than an error, but each group that is present needs an id, a name and an options array.
     */
    @NonNull
    private static OrderAheadMenuItem itemFrom(@NonNull final JSONObject item)
            throws JSONException {
        final JSONArray groups = item.optJSONArray("option_groups");
        final List<OrderAheadMenuOptionGroup> optionGroups = new ArrayList<>();
        // The null check sits in the loop condition, so a null groups array runs zero iterations.
        for (int i = 0; groups != null && i < groups.length(); i++) {
            final JSONObject group = groups.getJSONObject(i);
            final JSONArray options = group.getJSONArray("options");
            final List<OrderAheadMenuOption> groupOptions = new ArrayList<>(options.length());
            for (int j = 0; j < options.length(); j++) {
                final JSONObject option = options.getJSONObject(j);
                groupOptions.add(new OrderAheadMenuOption(option.getLong("id"),
                        option.getString("name"), getMonetaryValue(option, "price_amount")));
            }
            // An absent or JSON-null maximum_choices becomes a null limit, and a missing
            // minimum_choices reads as 0. For example, {"minimum_choices": 1} with no maximum
            // gives a minimum of 1 and a null maximum.
            optionGroups.add(new OrderAheadMenuOptionGroup(group.getLong("id"),
                    group.isNull("maximum_choices") ? null : group.getInt("maximum_choices"),
                    group.optInt("minimum_choices", 0), group.getString("name"), groupOptions));
        }
        // price_amount is an integer count of cents, so 450 becomes a MonetaryValue of 450.
        return new OrderAheadMenuItem(optString(item, "description"), item.getLong("id"),
                item.getString("name"), optionGroups, getMonetaryValue(item, "price_amount"));
    }
}
