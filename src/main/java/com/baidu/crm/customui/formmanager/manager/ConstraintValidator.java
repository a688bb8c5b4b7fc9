/*
 * Checks a single form row's saved value against a regular expression stored in the row's JSON
 * constraint under the regexp key. When that check fails, onValidateFailed sets the row's view to
 * the CONSTRAINT_FAILED state. validate returns true, meaning the row passed, whenever there is
 * nothing to check: no model, no constraint, not exactly one save key, no saved entry for that
 * key, an empty value or no regexp entry.
 */
package com.baidu.crm.customui.formmanager.manager;

import android.text.TextUtils;

import com.baidu.crm.customui.formmanager.utils.JsonUtil;
import com.baidu.crm.customui.formmanager.view.RowLayoutProvider;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConstraintValidator implements RowValidator, Serializable {
    public static Interceptable $ic;
    public static final String REGEX_MARK = "regexp";
    public static final String OLD_ESCAPE_FOR_REGEX = "\\";
    public static final String NEW_ESCAPE_FOR_REGEX = "\\\\";
    public transient FieldHolder $fh;

    /**
     * The whole input must match because Matcher.matches anchors at both ends, so the pattern
     * \d{3} accepts 123 but rejects 1234. A malformed pattern makes Pattern.compile throw
     * PatternSyntaxException.
     */
    public static boolean match(String regex, String input) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65537, null, regex, input)) != null) {
            return invokeLL.booleanValue;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    @Override
    public void onValidateFailed(NativeFormRowModel model, RowLayoutProvider view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, model, view) == null) {
            view.validatorFailed(ValidatorFailedType.CONSTRAINT_FAILED);
        }
    }

    @Override
    public boolean validate(NativeFormRowModel model) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, model)) != null) {
            return invokeL.booleanValue;
        } else if (model == null || TextUtils.isEmpty(model.getConstraint())) {
            return true;
        } else {
            Map map = model.getSaveObjectSingle();
            // Only rows that save exactly one key are checked, and a row whose single key is
            // absent from the saved map passes.
            if (model.getSaveRuleKey().size() != 1 || !map.containsKey(model.getSaveRuleKey().get(0))) {
                return true;
            }
            // The anonymous TypeToken captures Map<String, String>, so a constraint such as
            // {"regexp":"\d+"} parses into a map of strings.
            Type entityType = new TypeToken<Map<String, String>>() {
            }.getType();
            Map regexMap = (Map) JsonUtil.fromJson(model.getConstraint(), entityType);
            // An empty saved value passes without any regex check.
            if (TextUtils.isEmpty(map.get(model.getSaveRuleKey().get(0)).toString())) {
                return true;
            }
            if (regexMap.get(REGEX_MARK) == null) {
                return true;
            }
            // For example, the saved value 12a tested against \d+ does not match, so validate
            // returns false.
            return match((String) regexMap.get(REGEX_MARK), map.get(model.getSaveRuleKey().get(0)).toString());
        }
    }
}
