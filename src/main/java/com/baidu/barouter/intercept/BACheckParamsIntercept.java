/*
 * Validates and binds route parameters for the target page before a jump. onIntercept resolves the
 * module and its page or main page, then looks for IModuleParams<T> among the activity class's
 * generic interfaces. getField creates a T and copies each entry of the route's params map into
 * the field whose SerializedName or Java name matches. It returns true, blocking the jump, when a
 * required field is missing or empty or can't take the given value. On success the filled object
 * is stored as paramsObj and handed to onActivityParamsCallback; a failed lookup yields false,
 * letting the jump go ahead.
 */
package com.baidu.barouter.intercept;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.barouter.interfaces.BAParams;
import com.baidu.barouter.interfaces.IModuleParams;
import com.baidu.barouter.manger.BAModuleManger;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.barouter.model.BAModulePage;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 参数校验拦截器
 */
public class BACheckParamsIntercept extends BABaseIntercept {
    public OnActivityParamsCallback onActivityParamsCallback;

    @Override
    public boolean onIntercept(Context context, BARouterModel model, ResultCallback resultCallback) {
        try {
            if(TextUtils.isEmpty(model.getModuleName())) {
                return false;
            }

            BAModuleModel module = BAModuleManger.getModule(model.getModuleName());
            if(module == null) {
                return false;
            }

            BAModulePage modulePage = module.getSubPageOrMain(model.getPage());
            if(modulePage == null) {
                return false;
            }

            Class cls = modulePage.getActivityClass();
            if(cls == null) {
                return false;
            }

            // getGenericInterfaces lists only interfaces declared directly on cls, not those
            // inherited from its superclasses.
            Type[] types = cls.getGenericInterfaces();
            if(types == null || types.length == 0) {
                return false;
            }

            for(Type type : types) {
                if(type instanceof ParameterizedType) {
                    // Only the first IModuleParams found is checked; its type argument must have
                    // an accessible no-arg constructor, or newInstance throws and getField returns
                    // false without checking anything.
                    if((Class)((ParameterizedType) type).getRawType() == IModuleParams.class) {
                        return getField((Class)((ParameterizedType) type).getActualTypeArguments()[0], model);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private boolean getField(Class params, BARouterModel model) {
        try {
            Object inst = params.newInstance();
            Field[] fs = params.getDeclaredFields();
            for(Field f : fs) {
                f.setAccessible(true);
                try {
                    f.get(inst);
                    // Transient and static fields are neither filled nor checked.
                    if(Modifier.isTransient(f.getModifiers()) || Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                SerializedName serializedName = f.getAnnotation(SerializedName.class);
                String fieldName;
                if(serializedName != null) {
                    fieldName = serializedName.value();
                } else {
                    fieldName = f.getName();
                }

                if(fieldName.startsWith("$")) {
                    continue;
                }

                // A null params map counts as having no value for any field.
                Object value = model.getParams() == null ? null : model.getParams().get(fieldName);
                if(value != null) {
                    try {
                        // Field.set throws when the value can't be assigned to the field's type,
                        // e.g. a String for an int field, and this blocks the jump even for an
                        // optional field.
                        f.set(inst, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        new StringBuilder().append(fieldName).append(" is error:");
                        return true;
                    }
                }

                BAParams baParams = f.getAnnotation(BAParams.class);
                // A field without BAParams counts as required, and only necessary=false lets it be
                // missing; a value whose toString is empty, such as "", also blocks.
                if(baParams == null || baParams.necessary()) {
                    //参数不存在或者为空，拦截跳转
                    if(value == null || TextUtils.isEmpty(value.toString())) {
                        return true;
                    }
                }
            }

            // Reached only when every field passed, so paramsObj is not updated when the jump is
            // blocked.
            setParamsObj(inst);
            if(onActivityParamsCallback != null) {
                onActivityParamsCallback.onSuccess(inst);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void setOnActivityParamsCallback(OnActivityParamsCallback activityParamsCallback) {
        onActivityParamsCallback = activityParamsCallback;
    }
}
