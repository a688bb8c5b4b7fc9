/*
 * Stands in as the host's map service behind ISwanAppMap, but no method here does map work itself:
 * each one reads the static interceptor $ic and, when it is set, hands over its own integer id,
 * this and its arguments. A non-null InterceptResult is unwrapped and returned. With no
 * interceptor, or a null result, the boolean methods return false and the pause, resume and
 * release hooks do nothing. No instance state is read or written, so the methods place no order on
 * their calls.
 */
package com.baidu.newbridge.application.swan;

import android.content.Context;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.swan.apps.adaptation.webview.ISwanAppSlaveManager;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppMap;
import com.baidu.swan.apps.map.MapResultHandler;
import com.baidu.swan.apps.map.model.ChooseLocationModel;
import com.baidu.swan.apps.map.model.IncludePointsModel;
import com.baidu.swan.apps.map.model.MapModel;
import com.baidu.swan.apps.map.model.OpenLocationModel;
import com.baidu.swan.apps.map.model.TranslateMarkerModel;
import com.baidu.swan.apps.map.model.WalkNavigationModel;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Declared as a singleton service; SwanAppMap_Factory builds the one shared instance on first
 * request.
 */
@Singleton
@Service
public class SwanAppMap implements ISwanAppMap {
    // Titan hotfix hook: an installed patch may take over any method of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Holds no fields of its own, so the default path has nothing to set up; the interceptor gets
     * a chance to take over construction first.
     */
    public SwanAppMap() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            // invokeUnInit sees the new InitContext before anything else and may set flags on it.
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // Only the lowest bit is tested: a flag of 1 or 3 hands the body to the interceptor,
            // while 0 or 2 falls through to the empty default.
            if ((flag & 1) != 0) {
                // thisArg has to be filled in before invokeInitBody so that the call receives the
                // object under construction.
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                // Returning here skips the default constructor body once the interceptor has run
                // its own.
                return;
            }
        }
    }

    /**
     * The method ids run upward from 1048576 in declaration order, one per method; for example,
     * update is the seventeenth method and uses 1048576 + 16 = 1048592.
     */
    @Override
    public boolean chooseLocation(Context context, ChooseLocationModel chooseLocationModel, MapResultHandler mapResultHandler, SwanApp swanApp) {
        // $ic is copied into a local once, so the null check and the call use the same interceptor
        // even if the static field is changed in between.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048576, this, context, chooseLocationModel, mapResultHandler, swanApp);
            // A null result is treated the same as having no interceptor at all.
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Default with no interceptor: false, and none of the four arguments is touched.
        return false;
    }

    /**
     * Id 1048577; the MapModel is passed through as it arrives, and false comes back when nothing
     * intercepts.
     */
    @Override
    public boolean create(Context context, MapModel mapModel, MapResultHandler mapResultHandler, SwanApp swanApp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048577, this, context, mapModel, mapResultHandler, swanApp);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    /**
     * Id 1048578; same four-argument forwarding as create, with the same false default.
     */
    @Override
    public boolean destroy(Context context, MapModel mapModel, MapResultHandler mapResultHandler, SwanApp swanApp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048578, this, context, mapModel, mapResultHandler, swanApp);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    /**
     * Id 1048579; without an interceptor the handler is never called, and the only answer is the
     * false return value.
     */
    @Override
    public boolean getCenterLocation(Context context, MapModel mapModel, MapResultHandler mapResultHandler, SwanApp swanApp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048579, this, context, mapModel, mapResultHandler, swanApp);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    /**
     * Id 1048580; forwards the MapModel and handler and otherwise returns false.
     */
    @Override
    public boolean getRegion(Context context, MapModel mapModel, MapResultHandler mapResultHandler, SwanApp swanApp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048580, this, context, mapModel, mapResultHandler, swanApp);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    /**
     * Id 1048581; same forwarding and false default as the other MapModel methods.
     */
    @Override
    public boolean getScale(Context context, MapModel mapModel, MapResultHandler mapResultHandler, SwanApp swanApp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048581, this, context, mapModel, mapResultHandler, swanApp);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    /**
     * Id 1048582; takes an IncludePointsModel instead of a MapModel, but it is forwarded the same
     * way through invokeLLLL.
     */
    @Override
    public boolean includePoints(Context context, IncludePointsModel includePointsModel, MapResultHandler mapResultHandler, SwanApp swanApp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048582, this, context, includePointsModel, mapResultHandler, swanApp);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    /**
     * Id 1048583; this is the only method that forwards a raw UnitedSchemeEntity rather than a
     * model object.
     */
    @Override
    public boolean incrementalUpdate(Context context, UnitedSchemeEntity unitedSchemeEntity, MapResultHandler mapResultHandler, SwanApp swanApp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048583, this, context, unitedSchemeEntity, mapResultHandler, swanApp);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    /**
     * Takes no arguments, so it goes through invokeV with only this. It reports false unless an
     * interceptor returns a result.
     */
    @Override
    public boolean isNaMapEnable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    /**
     * Id 1048585; forwards the MapModel and handler, and otherwise returns false.
     */
    @Override
    public boolean moveToLocation(Context context, MapModel mapModel, MapResultHandler mapResultHandler, SwanApp swanApp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048585, this, context, mapModel, mapResultHandler, swanApp);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    /**
     * Id 1048586; forwards an OpenLocationModel, and otherwise returns false.
     */
    @Override
    public boolean openLocation(Context context, OpenLocationModel openLocationModel, MapResultHandler mapResultHandler, SwanApp swanApp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048586, this, context, openLocationModel, mapResultHandler, swanApp);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    /**
     * Id 1048587; forwards a WalkNavigationModel, and otherwise returns false.
     */
    @Override
    public boolean openWalkNavigation(Context context, WalkNavigationModel walkNavigationModel, MapResultHandler mapResultHandler, SwanApp swanApp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048587, this, context, walkNavigationModel, mapResultHandler, swanApp);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    /**
     * The void hooks use invokeL and discard whatever it returns; without an interceptor the call
     * does nothing.
     */
    @Override
    public void pause(ISwanAppSlaveManager iSwanAppSlaveManager) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048588, this, iSwanAppSlaveManager);
        }
    }

    /**
     * Id 1048589; like pause, a no-op unless an interceptor is installed.
     */
    @Override
    public void release(ISwanAppSlaveManager iSwanAppSlaveManager) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048589, this, iSwanAppSlaveManager);
        }
    }

    /**
     * Id 1048590; like pause, a no-op unless an interceptor is installed.
     */
    @Override
    public void resume(ISwanAppSlaveManager iSwanAppSlaveManager) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048590, this, iSwanAppSlaveManager);
        }
    }

    /**
     * Id 1048591; forwards a TranslateMarkerModel, and otherwise returns false.
     */
    @Override
    public boolean translateMarker(Context context, TranslateMarkerModel translateMarkerModel, MapResultHandler mapResultHandler, SwanApp swanApp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048591, this, context, translateMarkerModel, mapResultHandler, swanApp);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    /**
     * Last id in the sequence, 1048592; forwards the MapModel and otherwise returns false.
     */
    @Override
    public boolean update(Context context, MapModel mapModel, MapResultHandler mapResultHandler, SwanApp swanApp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048592, this, context, mapModel, mapResultHandler, swanApp);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }
}
