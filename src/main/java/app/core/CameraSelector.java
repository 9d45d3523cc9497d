/*
 * Picks cameras by running a selector's filters in order over the device's camera identifiers and
 * keeping the cameras whose identifiers survive every filter. DEFAULT_BACK holds a single
 * FacingFilter(0) and DEFAULT_FRONT a single FacingFilter(1).
 */
package app.core;

import camera.CameraHandle;
import camera.FacingFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 相机选择器
 * 或过滤当前手机的摄像头列表，得到我们想要的摄像头列表
 */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_FRONT;
    public static final CameraSelector DEFAULT_BACK;
    public LinkedHashSet<CameraFilter> cameraFilters;

    /** 具有相机过滤条件，用来确定符合条件的相机 */
    public CameraSelector(LinkedHashSet<CameraFilter> filters) {
        // The set is stored as given, not copied, so later changes the caller makes to it change
        // which cameras this selector picks.
        this.cameraFilters = filters;
    }

    static {
        LinkedHashSet<CameraFilter> backFilters = new LinkedHashSet<>();
        backFilters.add(new FacingFilter(0));
        DEFAULT_BACK = new CameraSelector(backFilters);

        LinkedHashSet<CameraFilter> frontFilters = new LinkedHashSet<>();
        frontFilters.add(new FacingFilter(1));
        DEFAULT_FRONT = new CameraSelector(frontFilters);
    }

    /**
     * 通过密切 当前设备的相机 和 该选择器定义的过滤器集来确定相机选项。
     *
     * @param cameras 设备摄像头列表
     * @return 过滤后的摄像头
     */
    public LinkedHashSet<CameraHandle> filterCameras(LinkedHashSet<CameraHandle> cameras) {
        ArrayList<CameraIdentifier> allIdentifiers = new ArrayList<>(); // 所有摄像头标识符
        for (CameraHandle camera : cameras) {
            allIdentifiers.add(camera.getIdentifier());
        }
        // 全部标识符
        List<CameraIdentifier> all = new ArrayList<>(allIdentifiers);
        List<CameraIdentifier> result = new ArrayList<>(allIdentifiers);

        // Filters run in the set's insertion order, and each gets a read-only view of the previous
        // output, which must be non-empty and a subset of what is left. Example: with cameras A,
        // B, C, a first filter returning [A, B] leaves all = [A, B], so a second filter returning
        // [C] is rejected.
        for (CameraFilter filter : cameraFilters) {
            result = filter.filter(Collections.unmodifiableList(result));
            if (result.isEmpty()) {
                throw new IllegalArgumentException("No available camera can be found.");
            }
            if (!all.containsAll(result)) {
                throw new IllegalArgumentException("The output isn't contained in the input.");
            }
            all.retainAll(result);
        }
        // The output keeps the order of the input cameras, not the filters' order; with no filters
        // every camera is returned.
        LinkedHashSet<CameraHandle> linkedHashSet = new LinkedHashSet<>();
        for (CameraHandle camera : cameras) {
            if (result.contains(camera.getIdentifier())) {
                linkedHashSet.add(camera);
            }
        }
        return linkedHashSet;
    }
}
