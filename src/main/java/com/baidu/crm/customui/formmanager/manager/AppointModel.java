/*
 * Carries four string tags that locate a spot in cached form data: a template tag, a group tag, an
 * item tag and a property name. Each getter and setter first offers the call to the static $ic
 * hook with its own fixed id. A getter returns the hook's non-null result instead of its field,
 * and a setter skips the assignment when the hook returns non-null. FormCache reads only the
 * template and item tags to pick which cached value to clear.
 */
package com.baidu.crm.customui.formmanager.manager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class AppointModel {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * groupTag and propertyName are only stored and returned in this class, and the clearing code
     * in FormCache never reads them.
     */
    public String groupTag;
    public String itemTag;
    public String propertyName;
    public String templateTag;

    /**
     * Every field starts null until a setter assigns it.
     */
    public AppointModel() {

    }

    public String getGroupTag() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return groupTag;
    }

    public String getItemTag() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return itemTag;
    }

    public String getPropertyName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return propertyName;
    }

    public String getTemplateTag() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return templateTag;
    }

    public void setGroupTag(String groupTag) {
        Interceptable interceptable = $ic;
        // The field changes only when no hook is installed or the hook returns null, so a hook
        // that handles the call leaves the old value in place.
        if (interceptable == null || interceptable.invokeL(1048580, this, groupTag) == null) {
            this.groupTag = groupTag;
        }
    }

    public void setItemTag(String itemTag) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, itemTag) == null) {
            this.itemTag = itemTag;
        }
    }

    public void setPropertyName(String propertyName) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, propertyName) == null) {
            this.propertyName = propertyName;
        }
    }

    public void setTemplateTag(String templateTag) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, templateTag) == null) {
            this.templateTag = templateTag;
        }
    }
}
