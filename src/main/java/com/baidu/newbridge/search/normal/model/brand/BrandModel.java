/*
 * Carries brand search results: BrandModel extends AQCBaseListModel with ListBean as its item type
 * and adds a FacetBean. That FacetBean holds a YearBean of YearValueBean entries plus a RangeBean
 * and a TypeBean of ValueBean entries, and each ListBean holds a list of MarkStatusBean. Every
 * constructor, getter and setter first reads its class's static Interceptable $ic: when it is null
 * the method just reads or writes the field, and when it is set the interceptor may supply the
 * value, swallow the write or run its own constructor body. All nested classes except ValueBean
 * are inner classes, so creating them needs an enclosing BrandModel, which their constructors put
 * in initArgs when an interceptor is present.
 */
package com.baidu.newbridge.search.normal.model.brand;

import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class BrandModel extends AQCBaseListModel<BrandModel.ListBean> {
    /**
     * Static, so one interceptor slot serves every BrandModel instance; each nested class declares
     * its own $ic, so setting this one does not affect ListBean, FacetBean or the others.
     */
    public static Interceptable $ic;
    /**
     * Transient, so default Java serialization skips it; no method in this file reads or writes
     * it.
     */
    public transient FieldHolder $fh;
    /**
     * Facet data that sits beside the result list; it stays null until setFacets or direct field
     * access fills it, and getFacets returns that null as is.
     */
    public FacetBean facets;

    /**
     * One result row; as a non-static inner class it keeps a hidden reference to the BrandModel
     * that created it, so it can only be built through an existing BrandModel (outer.new
     * ListBean()).
     */
    public class ListBean implements KeepAttr {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public String appDetailUrl;
        public String applyDate;
        public String dataId;
        public String detailUrl;
        public String markAgent;
        public String markAgentUrl;
        public String markLogo;
        public String markLogoWord;
        public String markName;
        public String markNameTitle;
        public String markOwner;
        public String markOwnerUrl;
        public String markRegNo;
        /**
         * Zero or more status entries for this row; the list is held by reference, so changes made
         * through getMarkStatus are seen by every holder of this ListBean.
         */
        public List<MarkStatusBean> markStatus;
        /**
         * A plain String here, unrelated in type to FacetBean.markType, which is a TypeBean
         * carrying a name and a list of ValueBean entries.
         */
        public String markType;

        public ListBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                // The enclosing BrandModel is the only init argument, since the inner-class
                // constructor implicitly receives it and the interceptor needs it to run a
                // replacement body.
                context.initArgs = new Object[]{BrandModel.this};
                interceptable.invokeUnInit(65536, context);
                // Only when the interceptor sets the lowest bit of flag does it also get this
                // instance and run the body; otherwise construction ends after invokeUnInit with
                // all fields at their defaults.
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }

        public String getAppDetailUrl() {
            Interceptable interceptable = $ic;
            // Each getter and setter in a class passes a different constant as the first argument;
            // the same constants reappear in the other nested classes, which is harmless because
            // each class has its own $ic.
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048576, this) : null;
            // A non-null InterceptResult wins even if its objValue is null, so an interceptor can
            // make this getter return null while appDetailUrl holds text; a null result falls back
            // to the field.
            return result != null ? (String) result.objValue : this.appDetailUrl;
        }

        public String getApplyDate() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048577, this) : null;
            // Returned as a String exactly as stored; no date parsing or format check happens
            // here.
            return result != null ? (String) result.objValue : this.applyDate;
        }

        public String getDataId() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048578, this) : null;
            return result != null ? (String) result.objValue : this.dataId;
        }

        public String getDetailUrl() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048579, this) : null;
            return result != null ? (String) result.objValue : this.detailUrl;
        }

        public String getMarkAgent() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048580, this) : null;
            return result != null ? (String) result.objValue : this.markAgent;
        }

        public String getMarkAgentUrl() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048581, this) : null;
            return result != null ? (String) result.objValue : this.markAgentUrl;
        }

        public String getMarkLogo() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048582, this) : null;
            // If the interceptor's objValue is not a String, the cast throws ClassCastException
            // here rather than returning a wrong type.
            return result != null ? (String) result.objValue : this.markLogo;
        }

        public String getMarkLogoWord() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048583, this) : null;
            return result != null ? (String) result.objValue : this.markLogoWord;
        }

        public String getMarkName() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048584, this) : null;
            return result != null ? (String) result.objValue : this.markName;
        }

        public String getMarkNameTitle() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048585, this) : null;
            return result != null ? (String) result.objValue : this.markNameTitle;
        }

        public String getMarkOwner() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048586, this) : null;
            return result != null ? (String) result.objValue : this.markOwner;
        }

        public String getMarkOwnerUrl() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048587, this) : null;
            return result != null ? (String) result.objValue : this.markOwnerUrl;
        }

        public String getMarkRegNo() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048588, this) : null;
            return result != null ? (String) result.objValue : this.markRegNo;
        }

        public List<MarkStatusBean> getMarkStatus() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048589, this) : null;
            // The cast is to the raw List type, so a list with elements other than MarkStatusBean
            // passes here and only fails when a caller reads an element as MarkStatusBean.
            return result != null ? (List) result.objValue : this.markStatus;
        }

        public String getMarkType() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048590, this) : null;
            return result != null ? (String) result.objValue : this.markType;
        }

        public void setAppDetailUrl(String appDetailUrl) {
            Interceptable interceptable = $ic;
            // A non-null return from invokeL means the interceptor handled the write, so the field
            // keeps its old value; a null return lets the plain assignment run.
            if (interceptable != null && interceptable.invokeL(1048591, this, appDetailUrl) != null) {
                return;
            }
            // Stored as given, null included; no trimming or URL validation is applied.
            this.appDetailUrl = appDetailUrl;
        }

        public void setApplyDate(String applyDate) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048592, this, applyDate) != null) {
                return;
            }
            // Same skip-or-assign rule as the other setters; with $ic null the string is simply
            // stored.
            this.applyDate = applyDate;
        }

        public void setDataId(String dataId) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048593, this, dataId) != null) {
                return;
            }
            this.dataId = dataId;
        }

        public void setDetailUrl(String detailUrl) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048594, this, detailUrl) != null) {
                return;
            }
            this.detailUrl = detailUrl;
        }

        public void setMarkAgent(String markAgent) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048595, this, markAgent) != null) {
                return;
            }
            this.markAgent = markAgent;
        }

        public void setMarkAgentUrl(String markAgentUrl) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048596, this, markAgentUrl) != null) {
                return;
            }
            this.markAgentUrl = markAgentUrl;
        }

        public void setMarkLogo(String markLogo) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048597, this, markLogo) != null) {
                return;
            }
            this.markLogo = markLogo;
        }

        public void setMarkLogoWord(String markLogoWord) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048598, this, markLogoWord) != null) {
                return;
            }
            this.markLogoWord = markLogoWord;
        }

        public void setMarkName(String markName) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048599, this, markName) != null) {
                return;
            }
            this.markName = markName;
        }

        public void setMarkNameTitle(String markNameTitle) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048600, this, markNameTitle) != null) {
                return;
            }
            this.markNameTitle = markNameTitle;
        }

        public void setMarkOwner(String markOwner) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048601, this, markOwner) != null) {
                return;
            }
            this.markOwner = markOwner;
        }

        public void setMarkOwnerUrl(String markOwnerUrl) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048602, this, markOwnerUrl) != null) {
                return;
            }
            this.markOwnerUrl = markOwnerUrl;
        }

        public void setMarkRegNo(String markRegNo) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048603, this, markRegNo) != null) {
                return;
            }
            this.markRegNo = markRegNo;
        }

        public void setMarkStatus(List<MarkStatusBean> markStatus) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048604, this, markStatus) != null) {
                return;
            }
            // The caller's list instance is kept, not copied, so later changes to it by the caller
            // show up in this row.
            this.markStatus = markStatus;
        }

        public void setMarkType(String markType) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048605, this, markType) != null) {
                return;
            }
            // Sets only this row's String markType; FacetBean.markType is a separate TypeBean
            // field.
            this.markType = markType;
        }
    }

    /**
     * Facet for apply years: a name and its YearValueBean entries; unlike the range and type
     * facets its entries use int fields.
     */
    public class YearBean implements KeepAttr {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public String name;
        public List<YearValueBean> values;

        public YearBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                // As in ListBean, the enclosing BrandModel is handed over so an interceptor can
                // build this inner instance.
                context.initArgs = new Object[]{BrandModel.this};
                interceptable.invokeUnInit(65536, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }

        public String getName() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048576, this) : null;
            return result != null ? (String) result.objValue : this.name;
        }

        public List<YearValueBean> getValues() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048577, this) : null;
            // Raw List cast again, so element types from an interceptor are not checked at this
            // point.
            return result != null ? (List) result.objValue : this.values;
        }

        public void setName(String name) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048578, this, name) != null) {
                return;
            }
            this.name = name;
        }

        public void setValues(List<YearValueBean> values) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048579, this, values) != null) {
                return;
            }
            // Keeps the caller's list instance; a null list is stored and later returned by
            // getValues.
            this.values = values;
        }
    }

    /**
     * Facet built from a name and ValueBean entries, the same shape as TypeBean; the two differ
     * only in class and in which FacetBean field holds them.
     */
    public class RangeBean implements KeepAttr {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public String name;
        /**
         * Entries are the static ValueBean, so they can be created without a BrandModel, unlike
         * the facet that holds them.
         */
        public List<ValueBean> values;

        public RangeBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{BrandModel.this};
                interceptable.invokeUnInit(65536, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }

        public String getName() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048576, this) : null;
            return result != null ? (String) result.objValue : this.name;
        }

        public List<ValueBean> getValues() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048577, this) : null;
            // Raw List cast, so the ValueBean element type is not enforced at this point.
            return result != null ? (List) result.objValue : this.values;
        }

        public void setName(String name) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048578, this, name) != null) {
                return;
            }
            this.name = name;
        }

        public void setValues(List<ValueBean> values) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048579, this, values) != null) {
                return;
            }
            this.values = values;
        }
    }

    /**
     * Same name-and-values shape as RangeBean; held in FacetBean.markType.
     */
    public class TypeBean implements KeepAttr {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public String name;
        public List<ValueBean> values;

        public TypeBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{BrandModel.this};
                interceptable.invokeUnInit(65536, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }

        public String getName() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048576, this) : null;
            return result != null ? (String) result.objValue : this.name;
        }

        public List<ValueBean> getValues() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048577, this) : null;
            // Raw List cast; a mis-typed list from an interceptor surfaces only when elements are
            // read.
            return result != null ? (List) result.objValue : this.values;
        }

        public void setName(String name) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048578, this, name) != null) {
                return;
            }
            this.name = name;
        }

        public void setValues(List<ValueBean> values) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048579, this, values) != null) {
                return;
            }
            this.values = values;
        }
    }

    /**
     * Entry of the year facet: all three fields are ints, so unset ones read as 0 instead of null,
     * and name is numeric here while ValueBean.name is a String.
     */
    public class YearValueBean implements KeepAttr {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Default 0, so a missing count cannot be told apart from an explicit zero.
         */
        public int count;
        public int name;
        public int value;

        public YearValueBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{BrandModel.this};
                interceptable.invokeUnInit(65536, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }

        public int getCount() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048576, this) : null;
            // Int getters read intValue from the InterceptResult instead of casting objValue; a
            // non-null result still overrides the field.
            return result != null ? result.intValue : this.count;
        }

        public int getName() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048577, this) : null;
            return result != null ? result.intValue : this.name;
        }

        public int getValue() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048578, this) : null;
            return result != null ? result.intValue : this.value;
        }

        public void setCount(int count) {
            Interceptable interceptable = $ic;
            // Int setters go through invokeI, which takes the primitive directly; a non-null
            // return again skips the assignment.
            if (interceptable != null && interceptable.invokeI(1048579, this, count) != null) {
                return;
            }
            this.count = count;
        }

        public void setName(int name) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeI(1048580, this, name) != null) {
                return;
            }
            // Stores the int as given; negative values and zero pass through unchanged.
            this.name = name;
        }

        public void setValue(int value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeI(1048581, this, value) != null) {
                return;
            }
            this.value = value;
        }
    }

    /**
     * The only static nested class: it holds no BrandModel reference and can be created on its
     * own, which is why RangeBean and TypeBean lists of it need no outer instance.
     */
    public static class ValueBean implements KeepAttr {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public int count;
        public String name;
        public String value;

        public ValueBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                // No initArgs are set here because a static nested class has no enclosing instance
                // to pass, unlike every other nested constructor in this file.
                interceptable.invokeUnInit(65536, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }

        public int getCount() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048576, this) : null;
            // Same override rule as other getters: the interceptor's intValue is returned whenever
            // invokeV gives a non-null result.
            return result != null ? result.intValue : this.count;
        }

        public String getName() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048577, this) : null;
            return result != null ? (String) result.objValue : this.name;
        }

        public String getValue() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048578, this) : null;
            // Returned as stored; value is a String here while YearValueBean.value is an int.
            return result != null ? (String) result.objValue : this.value;
        }

        public void setCount(int count) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeI(1048579, this, count) != null) {
                return;
            }
            this.count = count;
        }

        public void setName(String name) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048580, this, name) != null) {
                return;
            }
            // Stores the name as given, null included, after the interceptor declines the write.
            this.name = name;
        }

        public void setValue(String value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048581, this, value) != null) {
                return;
            }
            this.value = value;
        }
    }

    /**
     * One status item of a ListBean, a text and a style string, both returned exactly as stored.
     */
    public class MarkStatusBean implements KeepAttr {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public String style;
        public String text;

        public MarkStatusBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{BrandModel.this};
                interceptable.invokeUnInit(65536, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }

        public String getStyle() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048576, this) : null;
            // A non-null interceptor result overrides style even when its objValue is null.
            return result != null ? (String) result.objValue : this.style;
        }

        public String getText() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048577, this) : null;
            return result != null ? (String) result.objValue : this.text;
        }

        public void setStyle(String style) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048578, this, style) != null) {
                return;
            }
            this.style = style;
        }

        public void setText(String text) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048579, this, text) != null) {
                return;
            }
            // Assigned only when invokeL returns null or no interceptor is set.
            this.text = text;
        }
    }

    /**
     * Groups the three facets; any of them may be null if never set, so callers must check each
     * before use.
     */
    public class FacetBean implements KeepAttr {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public YearBean applyYear;
        public RangeBean markRange;
        /**
         * Typed as TypeBean, unlike ListBean.markType which is a String.
         */
        public TypeBean markType;

        public FacetBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{BrandModel.this};
                interceptable.invokeUnInit(65536, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }

        public YearBean getApplyYear() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048576, this) : null;
            // Cast to YearBean; an interceptor object of another type throws ClassCastException
            // here.
            return result != null ? (YearBean) result.objValue : this.applyYear;
        }

        public RangeBean getMarkRange() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048577, this) : null;
            return result != null ? (RangeBean) result.objValue : this.markRange;
        }

        public TypeBean getMarkType() {
            Interceptable interceptable = $ic;
            InterceptResult result = interceptable != null ? interceptable.invokeV(1048578, this) : null;
            return result != null ? (TypeBean) result.objValue : this.markType;
        }

        public void setApplyYear(YearBean applyYear) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048579, this, applyYear) != null) {
                return;
            }
            // Stored by reference, so the same YearBean may be shared by several FacetBean
            // instances.
            this.applyYear = applyYear;
        }

        public void setMarkRange(RangeBean markRange) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048580, this, markRange) != null) {
                return;
            }
            this.markRange = markRange;
        }

        public void setMarkType(TypeBean markType) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048581, this, markType) != null) {
                return;
            }
            // Assigned only when the interceptor does not claim the write.
            this.markType = markType;
        }
    }

    /**
     * Unlike the inner-class constructors, this one sets no initArgs, since a top-level class has
     * no enclosing instance to pass.
     */
    public BrandModel() {
        // Titan hotfix hook: a registered interceptor may run its own constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    public FacetBean getFacets() {
        Interceptable interceptable = $ic;
        InterceptResult result = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        // Returns the interceptor's FacetBean when invokeV yields a result, otherwise the facets
        // field, which may be null.
        return result != null ? (FacetBean) result.objValue : this.facets;
    }

    public void setFacets(FacetBean facets) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, facets) != null) {
            return;
        }
        // Keeps the given FacetBean by reference; passing null clears the facets.
        this.facets = facets;
    }
}
