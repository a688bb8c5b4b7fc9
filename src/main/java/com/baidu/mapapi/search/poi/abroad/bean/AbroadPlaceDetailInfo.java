/*
 * Holds the detail record for one overseas place result as public fields, each tied by a
 * @Properties name to a snake_case key, with one getter and one setter per field. Every accessor
 * first offers the call to the static interceptor $ic, and only when that is absent or declines
 * does it read or write the field itself. Most values, counts and ratings included, are kept as
 * strings, distance is an int, review keywords are a list, and the navigation point is stored as a
 * Location but returned as a LatLng in the SDK-wide coordinate type. No accessor calls another, so
 * fields can be filled and read in any order.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.common.bean.Location;
import com.baidu.mapsdkplatform.comapi.util.CoordTrans;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

/**
 * A new instance has every string, list and location field null and distance at 0. Nothing here
 * validates or fills them, so callers must expect null from any object getter except
 * getNaviLocation, which needs naviLocation set instead.
 */
public class AbroadPlaceDetailInfo extends BaseParams {
    /**
     * Static, so one value is shared by every instance. While it is null, the constructor and each
     * accessor run their plain body. Once set, it can take over any of them by returning a
     * non-null result in place of the field access.
     */
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips it. Nothing in this class reads or writes it.
     */
    public transient FieldHolder $fh;
    @Properties(name = "alias")
    public String alias;
    @Properties(name = "atmosphere")
    public String atmosphere;
    @Properties(name = "brand")
    public String brand;
    @Properties(name = "category")
    public String category;
    /**
     * Counts such as this one are declared String, not numeric, so callers must parse them and
     * handle null or non-numeric text themselves. The same holds for commentNum, favoriteNum,
     * imageNum, grouponNum and discountNum.
     */
    @Properties(name = "checkin_num")
    public String checkinNum;
    @Properties(name = "comment_num")
    public String commentNum;
    @Properties(name = "description")
    public String description;
    @Properties(name = "detail_url")
    public String detailUrl;
    /**
     * This is the only list-typed property and its elements are strings. No code here ensures the
     * list is non-null or non-empty.
     */
    @Properties(name = "di_review_keyword")
    public List<String> diReviewKeyword;
    @Properties(name = "discount_num")
    public String discountNum;
    /**
     * The only primitive field, so an unset distance reads as 0 rather than null and cannot be
     * told apart from a real zero.
     */
    @Properties(name = "distance")
    public int distance;
    @Properties(name = "environment_exterior")
    public String environmentExterior;
    @Properties(name = "environment_rating")
    public String environmentRating;
    @Properties(name = "facility_rating")
    public String facilityRating;
    @Properties(name = "favorite_num")
    public String favoriteNum;
    @Properties(name = "featured_service")
    public String featuredService;
    @Properties(name = "groupon_num")
    public String grouponNum;
    @Properties(name = "hotel_facility")
    public String hotelFacility;
    @Properties(name = "hotel_service")
    public String hotelService;
    @Properties(name = "hygiene_rating")
    public String hygieneRating;
    @Properties(name = "image")
    public String image;
    @Properties(name = "image_num")
    public String imageNum;
    @Properties(name = "indoor_floor")
    public String indoorFloor;
    @Properties(name = "inner_facility")
    public String innerFacility;
    @Properties(name = "level")
    public String level;
    /**
     * Kept as the Location given to the setter, while getNaviLocation builds a LatLng from its lat
     * and lng on each call. The getter's type therefore differs from the setter's, and edits to a
     * returned LatLng never reach this field.
     */
    @Properties(name = "navi_location")
    public Location naviLocation;
    /**
     * Ratings are strings too, so their scale and format are whatever was stored. No getter here
     * converts or checks them.
     */
    @Properties(name = "overall_rating")
    public String overallRating;
    @Properties(name = "payment_type")
    public String paymentType;
    @Properties(name = "price")
    public String price;
    @Properties(name = "recommendation")
    public String recommendation;
    @Properties(name = "scope_grade")
    public String scopeGrade;
    @Properties(name = "scope_type")
    public String scopeType;
    @Properties(name = "service_rating")
    public String serviceRating;
    @Properties(name = "shop_hours")
    public String shopHours;
    @Properties(name = "tag")
    public String tag;
    @Properties(name = "taste_rating")
    public String tasteRating;
    @Properties(name = "technology_rating")
    public String technologyRating;
    @Properties(name = "type")
    public String type;

    /**
     * Leaves every field at its default. Callers fill fields afterwards, through the setters or
     * directly, since all of them are public.
     */
    public AbroadPlaceDetailInfo() {
        super();
        // Hot-patch hook: lets an installed interceptor run its own constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context carries the interceptor's decision back in its flag.
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // Bit 1 of the flag means the interceptor supplies the whole constructor body. If that
            // bit is clear, or $ic is null, construction ends after super() with default fields.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                // The interceptor receives this instance before the body call, so it can
                // initialize the object being built.
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * Each getter has one shape: ask $ic with this getter's id; if that yields a result, return
     * its objValue cast to the field type, otherwise return the field. A non-null InterceptResult
     * wins even when its objValue is null, so a null here can come from either the field or the
     * interceptor.
     */
    public String getImage() {
        Interceptable interceptable = $ic;
        // Each id appears once in this class, and each setter's id is its getter's plus 38. For
        // example, getImage uses 1048596 and setImage uses 1048634. The getter ids run from
        // 1048576 to 1048613 in alphabetical order of getter name, so a new accessor needs an id
        // no other method here uses.
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048596, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.image;
    }

    /**
     * Each setter mirrors the getter. A non-null result from invokeL means the interceptor handled
     * the write and the field is left unchanged, so a set value may never reach the field. With no
     * interceptor, the value is stored as given, null or empty included.
     */
    public void setImage(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048634, this, str) != null) {
            return;
        }
        this.image = str;
    }

    public String getImageNum() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048597, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.imageNum;
    }

    public void setImageNum(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048635, this, str) != null) {
            return;
        }
        this.imageNum = str;
    }

    /**
     * Comment, favorite, check-in and image counts all come back as the raw stored string, so "12"
     * stays text. Summing or comparing them needs parsing at the call site.
     */
    public String getCommentNum() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048581, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.commentNum;
    }

    /**
     * Each setter writes only its own field. Setting commentNum, for instance, changes no other
     * count, and imageNum is not kept in step with image.
     */
    public void setCommentNum(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048619, this, str) != null) {
            return;
        }
        this.commentNum = str;
    }

    public String getFavoriteNum() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048590, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.favoriteNum;
    }

    public void setFavoriteNum(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048628, this, str) != null) {
            return;
        }
        this.favoriteNum = str;
    }

    public String getCheckinNum() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048580, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.checkinNum;
    }

    public void setCheckinNum(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048618, this, str) != null) {
            return;
        }
        this.checkinNum = str;
    }

    /**
     * Read straight from the field unless intercepted. Nothing falls back to another name-like
     * field when alias is null.
     */
    public String getAlias() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.alias;
    }

    public void setAlias(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048614, this, str) != null) {
            return;
        }
        this.alias = str;
    }

    public String getBrand() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048578, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.brand;
    }

    public void setBrand(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048616, this, str) != null) {
            return;
        }
        this.brand = str;
    }

    /**
     * type, tag, category, scopeType and scopeGrade are all free strings here. No enum or fixed
     * set limits their values.
     */
    public String getType() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048613, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.type;
    }

    public void setType(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048651, this, str) != null) {
            return;
        }
        this.type = str;
    }

    public String getTag() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048610, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.tag;
    }

    public void setTag(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048648, this, str) != null) {
            return;
        }
        this.tag = str;
    }

    public String getScopeType() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048607, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.scopeType;
    }

    public void setScopeType(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048645, this, str) != null) {
            return;
        }
        this.scopeType = str;
    }

    public String getScopeGrade() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048606, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.scopeGrade;
    }

    public void setScopeGrade(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048644, this, str) != null) {
            return;
        }
        this.scopeGrade = str;
    }

    /**
     * Returned exactly as stored, with no trimming or length limit, so an empty string and null
     * both pass through unchanged.
     */
    public String getDescription() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048582, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.description;
    }

    public void setDescription(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048620, this, str) != null) {
            return;
        }
        this.description = str;
    }

    /**
     * May return null when keywords were never set. An empty list and a missing list stay distinct
     * states here.
     */
    public List<String> getDiReviewKeyword() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048584, this) : null;
        // When no interceptor answers, the returned list is the field itself, not a copy. A caller
        // that clears or adds to it changes this object's keywords.
        return invokeV != null ? (List) invokeV.objValue : this.diReviewKeyword;
    }

    /**
     * Stores the caller's list reference as is. Later edits the caller makes to that list also
     * appear through getDiReviewKeyword.
     */
    public void setDiReviewKeyword(List<String> list) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048622, this, list) != null) {
            return;
        }
        this.diReviewKeyword = list;
    }

    /**
     * Returned as stored. No check that the text is a well-formed URL is made here.
     */
    public String getDetailUrl() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048583, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.detailUrl;
    }

    public void setDetailUrl(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048621, this, str) != null) {
            return;
        }
        this.detailUrl = str;
    }

    /**
     * Returns 0 for a record whose distance was never set, as the int field has no null state.
     */
    public int getDistance() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048586, this) : null;
        // The interceptor's answer is read from intValue, not objValue, because this getter
        // returns a primitive int.
        return invokeV != null ? invokeV.intValue : this.distance;
    }

    /**
     * Stores any int, including negative values, since no range check is made.
     */
    public void setDistance(int i) {
        Interceptable interceptable = $ic;
        // Uses invokeI rather than invokeL because the argument is an int. As with the other
        // setters, a non-null result skips the store.
        if (interceptable != null && interceptable.invokeI(1048624, this, i) != null) {
            return;
        }
        this.distance = i;
    }

    /**
     * Builds a new LatLng from naviLocation's lat and lng on every call, converting it when the
     * SDK is set to GCJ02. naviLocation must be set first: with the field null, the getLat call
     * throws a NullPointerException.
     */
    public LatLng getNaviLocation() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048601, this) : null;
        // An interceptor result is returned as is and skips both the null dereference and the
        // coordinate conversion below.
        if (invokeV != null) {
            return (LatLng) invokeV.objValue;
        }
        // The coordinate type is read from SDKInitializer on every call, so changing that setting
        // changes what later calls return for the same stored point. Only GCJ02 triggers
        // conversion.
        if (SDKInitializer.getCoordType() == CoordType.GCJ02) {
            // The stored point is treated as Baidu coordinates and passed to
            // CoordTrans.baiduToGcj. GCJ02 callers therefore get the converted point rather than
            // naviLocation's raw lat and lng.
            return CoordTrans.baiduToGcj(new LatLng(this.naviLocation.getLat(), this.naviLocation.getLng()));
        }
        // Every other coordinate type gets the stored values unconverted. A new LatLng is still
        // made, so the caller never holds the stored Location itself.
        return new LatLng(this.naviLocation.getLat(), this.naviLocation.getLng());
    }

    /**
     * Takes a Location, not the LatLng the getter returns, so a value read from getNaviLocation
     * cannot be passed back here directly. Under GCJ02 it would also be in a different coordinate
     * system.
     */
    public void setNaviLocation(Location location) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048639, this, location) != null) {
            return;
        }
        // Stores the point unconverted. Conversion happens only on read, so the stored value does
        // not depend on the SDK coordinate type.
        this.naviLocation = location;
    }

    public String getTasteRating() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048611, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.tasteRating;
    }

    public void setTasteRating(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048649, this, str) != null) {
            return;
        }
        this.tasteRating = str;
    }

    /**
     * The overall, service, environment, facility, hygiene, taste and technology ratings all
     * follow the plain string pattern. None is derived from the others, so the overall rating is
     * whatever was stored, not an average.
     */
    public String getOverallRating() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048602, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.overallRating;
    }

    public void setOverallRating(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048640, this, str) != null) {
            return;
        }
        this.overallRating = str;
    }

    public String getServiceRating() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048608, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.serviceRating;
    }

    public void setServiceRating(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048646, this, str) != null) {
            return;
        }
        this.serviceRating = str;
    }

    public String getEnvironmentRating() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048588, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.environmentRating;
    }

    public void setEnvironmentRating(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048626, this, str) != null) {
            return;
        }
        this.environmentRating = str;
    }

    public String getFacilityRating() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048589, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.facilityRating;
    }

    public void setFacilityRating(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048627, this, str) != null) {
            return;
        }
        this.facilityRating = str;
    }

    public String getHygieneRating() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048595, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.hygieneRating;
    }

    public void setHygieneRating(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048633, this, str) != null) {
            return;
        }
        this.hygieneRating = str;
    }

    public String getTechnologyRating() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048612, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.technologyRating;
    }

    public void setTechnologyRating(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048650, this, str) != null) {
            return;
        }
        this.technologyRating = str;
    }

    /**
     * Returned as one stored string. Nothing here builds it from the ratings or keywords.
     */
    public String getRecommendation() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048605, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.recommendation;
    }

    public void setRecommendation(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048643, this, str) != null) {
            return;
        }
        this.recommendation = str;
    }

    public String getPrice() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048604, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.price;
    }

    public void setPrice(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048642, this, str) != null) {
            return;
        }
        this.price = str;
    }

    /**
     * Shop hours come back as a single raw string. Nothing here parses them into opening and
     * closing times.
     */
    public String getShopHours() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048609, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.shopHours;
    }

    public void setShopHours(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048647, this, str) != null) {
            return;
        }
        this.shopHours = str;
    }

    /**
     * grouponNum and discountNum, like the other counts, are null rather than "0" until set.
     */
    public String getGrouponNum() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048592, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.grouponNum;
    }

    public void setGrouponNum(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048630, this, str) != null) {
            return;
        }
        this.grouponNum = str;
    }

    public String getDiscountNum() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048585, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.discountNum;
    }

    public void setDiscountNum(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048623, this, str) != null) {
            return;
        }
        this.discountNum = str;
    }

    public String getAtmosphere() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048577, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.atmosphere;
    }

    public void setAtmosphere(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048615, this, str) != null) {
            return;
        }
        this.atmosphere = str;
    }

    public String getFeaturedService() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048591, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.featuredService;
    }

    public void setFeaturedService(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048629, this, str) != null) {
            return;
        }
        this.featuredService = str;
    }

    public String getInnerFacility() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048599, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.innerFacility;
    }

    public void setInnerFacility(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048637, this, str) != null) {
            return;
        }
        this.innerFacility = str;
    }

    /**
     * paymentType, hotelService, hotelFacility and featuredService each hold one string. If a
     * value carries several items, splitting them is left to the caller.
     */
    public String getPaymentType() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048603, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.paymentType;
    }

    public void setPaymentType(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048641, this, str) != null) {
            return;
        }
        this.paymentType = str;
    }

    public String getHotelService() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048594, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.hotelService;
    }

    public void setHotelService(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048632, this, str) != null) {
            return;
        }
        this.hotelService = str;
    }

    public String getHotelFacility() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048593, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.hotelFacility;
    }

    public void setHotelFacility(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048631, this, str) != null) {
            return;
        }
        this.hotelFacility = str;
    }

    public String getEnvironmentExterior() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048587, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.environmentExterior;
    }

    public void setEnvironmentExterior(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048625, this, str) != null) {
            return;
        }
        this.environmentExterior = str;
    }

    /**
     * level is a string as well, so comparing levels numerically requires parsing by the caller.
     */
    public String getLevel() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048600, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.level;
    }

    public void setLevel(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048638, this, str) != null) {
            return;
        }
        this.level = str;
    }

    public String getCategory() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048579, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.category;
    }

    public void setCategory(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048617, this, str) != null) {
            return;
        }
        this.category = str;
    }

    /**
     * indoorFloor is text, so no numeric range is enforced. Any string, empty or null, is returned
     * as stored.
     */
    public String getIndoorFloor() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048598, this) : null;
        return invokeV != null ? (String) invokeV.objValue : this.indoorFloor;
    }

    /**
     * Completes the setter set. Each of the 38 properties has exactly one getter and one setter,
     * and none touches $fh.
     */
    public void setIndoorFloor(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048636, this, str) != null) {
            return;
        }
        this.indoorFloor = str;
    }
}
