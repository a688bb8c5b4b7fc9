/*
 * Supplies a built-in address for each remote service endpoint that ShareUrlRequest asks for, one
 * getter per endpoint. Each getter, and the constructor, first consults the static $ic
 * interceptor. When one is installed and hands back a non-null result, that result replaces the
 * built-in behaviour; otherwise the hard-coded address is returned. The getters share no state and
 * none depends on call order, so one instance can be queried in any order.
 */
package com.baidu.platform.domain;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultUrlProvider implements ShareUrlRequest {
    /**
     * Interceptor installed from outside this class; while it is null every method runs its own
     * body unchanged. Being static, one assignment redirects every instance at once.
     */
    public static Interceptable $ic;
    /**
     * Per-instance holder for the interceptor runtime, transient so it is left out of Java
     * serialization; nothing in this class reads it.
     */
    public transient FieldHolder $fh;

    /**
     * invokeUnInit fills the InitContext before any body runs. When bit 1 of its flag is set, the
     * context receives this object and invokeInitBody runs in place of the default body. With that
     * bit clear, or no interceptor, construction simply finishes, since the class has no fields of
     * its own to set.
     */
    public DefaultUrlProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Every getter below follows this pattern. invokeV is called with a fixed id unique to the
     * method, 1048576 here, rising by one per getter down to 1048600. A non-null InterceptResult
     * wins outright, so its objValue is returned even when null, and a non-String value fails the
     * cast with ClassCastException. Only a null result falls through to the built-in address.
     */
    @Override
    public String getBusRouteDetailUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/api_bus/v1/route_detail";
    }

    /**
     * The default sits under the v2 proxy prefix and ends with a slash, as does the overseas
     * weather address from getWeatherAbroadUrl.
     */
    @Override
    public String getWeatherUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/v2/lbs_androidsdk/weather/v1/";
    }

    /**
     * Pairs with getPlaceAbroadSearchUrl: both use the place_abroad/v1 path and differ only in the
     * last segment, detail versus search.
     */
    @Override
    public String getPlaceAbroadDetailUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/place_abroad/v1/detail";
    }

    @Override
    public String getIndoorUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/indoor/v1/";
    }

    /**
     * Forward geocoding stays at geocoder/v2 while getReverseGeocodingUrl points to
     * reverse_geocoding/v3, so the two are versioned independently and changing one leaves the
     * other as it is.
     */
    @Override
    public String getGeocoderUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/v2/lbs_androidsdk/geocoder/v2";
    }

    /**
     * Shares the pathplan/v2 path with getRidingRouteUrl; only the final segment names the travel
     * mode.
     */
    @Override
    public String getTransitRouteUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/pathplan/v2/transit";
    }

    /**
     * getMapSearchUrl returns this same address with a trailing s appended, so a change to the
     * apimap path here has to be repeated there to keep them in step.
     */
    @Override
    public String getMapUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/apimap/v1/";
    }

    @Override
    public String getReverseGeocodingUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/v2/lbs_androidsdk/reverse_geocoding/v3";
    }

    @Override
    public String getPolygonFuzzySearchUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/polygon/v1/fuzzy_search";
    }

    /**
     * One of three place/v2 endpoints, with getPlaceDetailUrl and getPlaceSuggestionUrl, all under
     * the v2 proxy prefix.
     */
    @Override
    public String getPlaceSearchUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/v2/lbs_androidsdk/place/v2/search";
    }

    @Override
    public String getRidingRouteUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/pathplan/v2/riding";
    }

    /**
     * This default and the one in getShortLinkUrl use hosts other than the two listed in
     * HostUrlMap, and neither carries the proxy path.
     */
    @Override
    public String getShareUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048587, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://client.map.baidu.com/imap/share/ps";
    }

    /**
     * getPhpUiSecondaryUrl, getPhpUiTertiaryUrl, getPhpUiQuaternaryUrl and getPhpUiQuinaryUrl
     * return this same default. Only their invokeV ids differ, so an interceptor can redirect each
     * of the five separately.
     */
    @Override
    public String getPhpUiUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048588, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/phpui2/v1/";
    }

    /**
     * Bare root address with a trailing slash, with no path after the host.
     */
    @Override
    public String getShortLinkUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048589, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://j.map.baidu.com/";
    }

    @Override
    public String getPlaceDetailUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048590, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/v2/lbs_androidsdk/place/v2/detail";
    }

    @Override
    public String getPhpUiSecondaryUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048591, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/phpui2/v1/";
    }

    @Override
    public String getWeatherAbroadUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048592, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/v2/lbs_androidsdk/weather_abroad/v1/";
    }

    @Override
    public String getPhpUiTertiaryUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048593, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/phpui2/v1/";
    }

    @Override
    public String getPlaceSuggestionUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048594, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/v2/lbs_androidsdk/place/v2/suggestion";
    }

    /**
     * Unlike most neighbours, this path has no version segment.
     */
    @Override
    public String getParkingSearchUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048595, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/parking/search";
    }

    @Override
    public String getAoiSearchUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048596, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/api_search_aoi/v1";
    }

    @Override
    public String getPlaceAbroadSearchUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048597, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/place_abroad/v1/search";
    }

    @Override
    public String getMapSearchUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048598, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/apimap/v1/s";
    }

    @Override
    public String getPhpUiQuaternaryUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048599, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/phpui2/v1/";
    }

    /**
     * Last of the five identical phpui2 defaults; its id, 1048600, is the highest this class
     * passes to invokeV.
     */
    @Override
    public String getPhpUiQuinaryUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048600, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "https://api.map.baidu.com/sdkproxy/lbs_androidsdk/phpui2/v1/";
    }
}
