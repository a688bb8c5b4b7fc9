/*
 * Static entry points that turn package metadata from PMS responses into download tasks and start
 * them. Each download method checks its inputs and builds a new PmsTaskGroup bound to the caller's
 * PMSCallback. It fills that group with tasks made by PmsTaskFactory and then calls
 * startBatchDownload on it. The two status queries and init go through the shared manager returned
 * by PmsDownloadManager.get(). Every method first offers the call to the $ic interceptor, and a
 * non-null result from it replaces the normal body.
 */
package com.baidu.swan.pms.network.download.opti;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.baidu.swan.pms.callback.PMSCallback;
import com.baidu.swan.pms.model.PMSExtension;
import com.baidu.swan.pms.model.PMSFramework;
import com.baidu.swan.pms.model.PMSPkgSub;
import com.baidu.swan.pms.model.PMSPlugin;
import com.baidu.swan.pms.model.PMSSoLib;
import com.baidu.swan.pms.network.response.PMSGetPkgListResponse;
import com.baidu.swan.pms.network.response.PMSGetPkgResponse;
import com.baidu.swan.pms.network.response.PMSGetPluginResponse;
import com.baidu.swan.pms.network.response.PMSGetSubPkgResponse;
import com.baidu.swan.pms.network.response.PMSUpdateCoreResponse;
import com.baidu.swan.pms.node.pkg.PackageNodeData;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Collection;
import java.util.List;

public final class PmsDownloaderImpl {
    // Titan hook: a non-null interceptor may take over any method of this class.
    public static Interceptable $ic;
    /**
     * Per-instance holder for the Titan runtime; being transient, Java serialization skips it.
     */
    public transient FieldHolder $fh;

    public PmsDownloaderImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 0 of the flag set by invokeUnInit means the interceptor builds the object itself
            // through invokeInitBody, and the constructor returns right after. This class keeps no
            // instance state, so the normal path does nothing.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Forces loading and static initialization of each class of the download pipeline through the
     * given loader, then creates the PmsDownloadManager singleton. A null loader skips the
     * Class.forName calls but still creates the manager. If a class can't be found, Class.forName
     * throws ClassNotFoundException to the caller, and the manager is then not touched.
     */
    @WorkerThread
    public static void init(ClassLoader classLoader) throws ClassNotFoundException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65537, null, classLoader) != null) {
            return;
        }
        if (classLoader != null) {
            // The true argument makes the class's static initializers run now rather than on first
            // use.
            Class.forName(PmsDownloadCallback.class.getName(), true, classLoader);
            Class.forName(PmsDownloadListener.class.getName(), true, classLoader);
            Class.forName(PmsDownloadManager.class.getName(), true, classLoader);
            Class.forName(PmsDownloadManager.DefaultPmsDownloadListener.class.getName(), true, classLoader);
            Class.forName(PmsDownloadThreadPool.class.getName(), true, classLoader);
            Class.forName(PmsParam.class.getName(), true, classLoader);
            Class.forName(PmsTask.class.getName(), true, classLoader);
            Class.forName(PmsTaskFactory.class.getName(), true, classLoader);
            Class.forName(PmsTaskGroup.class.getName(), true, classLoader);
        }
        // Called only for its side effect of creating the shared manager; the returned instance is
        // discarded.
        PmsDownloadManager.get();
    }

    public static boolean isPkgDownloading(String pkgName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, pkgName);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The answer comes from the shared manager's state, not from any task group built in this
        // class.
        return PmsDownloadManager.get().isPkgDownloading(pkgName);
    }

    public static boolean isPkgInWaitingQueue(String pkgName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, null, pkgName);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Also reads the shared manager, so a package queued by any earlier call counts here.
        return PmsDownloadManager.get().isPkgInWaitingQueue(pkgName);
    }

    /**
     * Puts the main, template, sub-package and dependency downloads for one list response into a
     * single PmsTaskGroup. A null dataInfo or callback returns without notifying anyone.
     * dataInfo.pkgList is passed on even when null or empty, since createItemListTasks returns an
     * empty list for both. The two optional lists are checked here and add nothing when null or
     * empty.
     */
    public static void startBatchDownload(PMSGetPkgListResponse dataInfo, PMSCallback callback,
                                          @Nullable List<PMSPkgSub> pkgSubList, @Nullable List<PMSPlugin> pkgDependentList) {
        Interceptable interceptable = $ic;
        if (interceptable != null
                && interceptable.invokeLLLL(65540, null, dataInfo, callback, pkgSubList, pkgDependentList) != null) {
            return;
        }
        if (dataInfo == null || callback == null) {
            return;
        }

        PmsTaskGroup taskGroup = new PmsTaskGroup(callback);
        // MainPkg  TemplatePkg
        List<PMSGetPkgListResponse.Item> pkgList = dataInfo.pkgList;
        taskGroup.addTasks(PmsTaskFactory.createItemListTasks(pkgList, callback));
        // SubPkg
        if (pkgSubList != null && !pkgSubList.isEmpty()) {
            taskGroup.addTasks(PmsTaskFactory.createSubPkgTasks(pkgSubList, callback));
        }
        // Dep
        if (pkgDependentList != null && !pkgDependentList.isEmpty()) {
            taskGroup.addTasks(PmsTaskFactory.createDepTasks(pkgDependentList, callback));
        }
        // Runs after all adds. Tasks were added in this order: list entries (main before template
        // per item), then sub-packages, then dependencies.
        taskGroup.startBatchDownload();
    }


    /**
     * Core, game and extension each add one createTask result, followed by one per so library and
     * one per ddl plugin. createTask chooses the callback from each object's runtime type. It
     * returns null for a null or unmatched package or one failing the md5/URL check, and that null
     * is passed to addTask as is.
     */
    public static void startDownload(PackageNodeData nodeData, PMSCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65548, null, nodeData, callback) != null) {
            return;
        }
        if (nodeData == null || callback == null) {
            return;
        }
        PmsTaskGroup taskGroup = new PmsTaskGroup(callback);
        taskGroup.addTask(PmsTaskFactory.createTask(nodeData.core, callback));
        taskGroup.addTask(PmsTaskFactory.createTask(nodeData.game, callback));
        taskGroup.addTask(PmsTaskFactory.createTask(nodeData.extension, callback));
        Collection<PMSSoLib> soLibs = nodeData.soLibs;
        if (soLibs != null && !soLibs.isEmpty()) {
            for (PMSSoLib lib : soLibs) {
                taskGroup.addTask(PmsTaskFactory.createTask(lib, callback));
            }
        }
        Collection<PMSPlugin> ddlLibs = nodeData.ddlLibs;
        if (ddlLibs != null && !ddlLibs.isEmpty()) {
            for (PMSPlugin ddl : ddlLibs) {
                taskGroup.addTask(PmsTaskFactory.createTask(ddl, callback));
            }
        }
        taskGroup.startBatchDownload();
    }

    /**
     * Handles only the list's main and template entries; unlike startBatchDownload, it adds no
     * sub-package or dependency tasks.
     */
    @Deprecated
    public static void startDownload(PMSGetPkgListResponse dataInfo, PMSCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65543, null, dataInfo, callback) != null) {
            return;
        }
        if (dataInfo == null || callback == null) {
            return;
        }
        PmsTaskGroup taskGroup = new PmsTaskGroup(callback);
        taskGroup.addTasks(PmsTaskFactory.createItemListTasks(dataInfo.pkgList, callback));
        taskGroup.startBatchDownload();
    }

    /**
     * Single-task group. If createTask rejects the framework, a null task is added and the group
     * is still started.
     */
    public static void startDownload(PMSFramework framework, PMSCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65542, null, framework, callback) != null) {
            return;
        }
        if (framework == null || callback == null) {
            return;
        }
        PmsTaskGroup taskGroup = new PmsTaskGroup(callback);
        taskGroup.addTask(PmsTaskFactory.createTask(framework, callback));
        taskGroup.startBatchDownload();
    }

    /**
     * Same shape as the framework overload; createTask routes the package to the extension
     * callback by its runtime type.
     */
    public static void startDownload(PMSExtension extension, PMSCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65541, null, extension, callback) != null) {
            return;
        }
        if (extension == null || callback == null) {
            return;
        }
        PmsTaskGroup taskGroup = new PmsTaskGroup(callback);
        taskGroup.addTask(PmsTaskFactory.createTask(extension, callback));
        taskGroup.startBatchDownload();
    }

    /**
     * If dataInfo.pkgSubList is null or empty, createSubPkgTasks returns an empty list, and the
     * group is started with no tasks.
     */
    public static void startDownload(PMSGetSubPkgResponse dataInfo, PMSCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65546, null, dataInfo, callback) != null) {
            return;
        }
        if (dataInfo == null || callback == null) {
            return;
        }
        PmsTaskGroup taskGroup = new PmsTaskGroup(callback);
        taskGroup.addTasks(PmsTaskFactory.createSubPkgTasks(dataInfo.pkgSubList, callback));
        taskGroup.startBatchDownload();
    }

    /**
     * The plugin is routed to the plugin callback because createTask matches it with an instanceof
     * PMSPlugin test.
     */
    public static void startDownload(PMSGetPluginResponse dataInfo, PMSCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65545, null, dataInfo, callback) != null) {
            return;
        }
        if (dataInfo == null || callback == null) {
            return;
        }

        PmsTaskGroup taskGroup = new PmsTaskGroup(callback);
        taskGroup.addTask(PmsTaskFactory.createTask(dataInfo.pkgPlugin, callback));
        taskGroup.startBatchDownload();
    }

    /**
     * Framework, main, template and extension each add one createTask result, which is null when
     * absent or invalid. Then come all sub-packages and dependencies, whose null lists give empty
     * task lists.
     */
    public static void startDownload(PMSGetPkgResponse dataInfo, PMSCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65544, null, dataInfo, callback) != null) {
            return;
        }
        if (dataInfo == null || callback == null) {
            return;
        }

        PmsTaskGroup taskGroup = new PmsTaskGroup(callback);
        taskGroup.addTask(PmsTaskFactory.createTask(dataInfo.framework, callback));
        taskGroup.addTask(PmsTaskFactory.createTask(dataInfo.pkgMain, callback));
        taskGroup.addTask(PmsTaskFactory.createTask(dataInfo.pkgTemplate, callback));
        taskGroup.addTask(PmsTaskFactory.createTask(dataInfo.extension, callback));
        taskGroup.addTasks(PmsTaskFactory.createSubPkgTasks(dataInfo.pkgSubList, callback));
        taskGroup.addTasks(PmsTaskFactory.createDepTasks(dataInfo.pkgDependentList, callback));
        taskGroup.startBatchDownload();
    }

    /**
     * Only the framework and the extension of this response are queued, so the group gets at most
     * two non-null tasks.
     */
    public static void startDownload(PMSUpdateCoreResponse dataInfo, PMSCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65547, null, dataInfo, callback) != null) {
            return;
        }
        if (dataInfo == null || callback == null) {
            return;
        }

        PmsTaskGroup taskGroup = new PmsTaskGroup(callback);
        taskGroup.addTask(PmsTaskFactory.createTask(dataInfo.framework, callback));
        taskGroup.addTask(PmsTaskFactory.createTask(dataInfo.extension, callback));
        taskGroup.startBatchDownload();
    }

    public static void startDownload(List<PMSPlugin> dependents, PMSCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65549, null, dependents, callback) != null) {
            return;
        }
        // Unlike the other overloads, an empty list also returns early here, so no empty group is
        // started.
        if (dependents == null || dependents.isEmpty() || callback == null) {
            return;
        }

        PmsTaskGroup taskGroup = new PmsTaskGroup(callback);
        taskGroup.addTasks(PmsTaskFactory.createDepTasks(dependents, callback));
        taskGroup.startBatchDownload();
    }
}
