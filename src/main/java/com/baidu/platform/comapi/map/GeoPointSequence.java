/*
 * Keeps an ordered list of GeoPoints for a map overlay and turns it into the arrays that the
 * inherited coordinate-string builder reads. setPoints replaces the list and marks it dirty, and
 * getCoordinateString rebuilds the arrays only while it is dirty. updateArrays calls updateBounds
 * for the bounding box. All reads and writes of the list lock on the list itself, so a rebuild
 * never sees a half-replaced list.
 */
package com.baidu.platform.comapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoPointSequence extends OverlayGeometry {
	
	public List<GeoPoint> points = new ArrayList<GeoPoint>();
	
	public GeoPointSequence(MapContext mapContext) {
		super(mapContext);
		// The constructor fixes layer type 0 and z-index 2, and getCoordinateString passes that
		// layer type to the builder.
		this.layerType = 0;
		this.zIndex = 2;
	}
	
	public void setContext(MapContext context) {
		this.context = context;
	}
	
	/**
	 * Returns false and leaves the arrays untouched when fewer than two points exist. With points
	 * (lon 10, lat 20) and (13, 18) it gives coords = [10, 18, 13, 20, 2, 10, 20, 3, -2] and
	 * positions3 = [10, 20, 0, 13, 18, 0].
	 */
	private boolean updateArrays() {
		synchronized (points) {
			if (points.size() < 2) {
				return false;
			}
			int n = points.size();
			positions3 = new double[points.size() * 3];
			coords = new double[points.size() * 2 + 5];
			
			// coords: bounding box, the value 2, then the first point followed by deltas to each next point
			if (updateBounds()) {
				coords[0] = minCorner.getLongitude();
				coords[1] = minCorner.getLatitude();
				coords[2] = maxCorner.getLongitude();
				coords[3] = maxCorner.getLatitude();
			}
			coords[4] = 2;
			
			for(int i = 0; i < n; ++i) {
				if (i == 0) {
					coords[5] = points.get(0).getLongitude();
					coords[6] = points.get(0).getLatitude();					
				} else {	
					coords[5 + i*2] = points.get(i).getLongitude() - points.get(i-1).getLongitude();
					coords[5 + i*2 + 1] = points.get(i).getLatitude() - points.get(i-1).getLatitude();
				}
				positions3[i*3] = points.get(i).getLongitude();
				positions3[i*3+1] = points.get(i).getLatitude();
				positions3[i*3+2] = 0;						
			}
			return true;
		}
	}
	
	/**
	 * Seeds both corners from the first point, then widens them point by point; re-entering the
	 * same lock from updateArrays is allowed because Java monitors are reentrant.
	 */
	private boolean updateBounds() {
		synchronized (points) {
			if (points.size() < 2) {
				return false;
			}
			minCorner.setLatitude(points.get(0).getLatitude());
			minCorner.setLongitude(points.get(0).getLongitude());
			maxCorner.setLatitude(points.get(0).getLatitude());
			maxCorner.setLongitude(points.get(0).getLongitude());
			for (GeoPoint pt : points) {
				if (minCorner.getLatitude() >= pt.getLatitude()) {
					minCorner.setLatitude(pt.getLatitude());
				}
				if (minCorner.getLongitude() >= pt.getLongitude()) {
					minCorner.setLongitude(pt.getLongitude());
				}
				if (maxCorner.getLatitude() <= pt.getLatitude()) {
					maxCorner.setLatitude(pt.getLatitude());
				}
				if (maxCorner.getLongitude() <= pt.getLongitude()) {
					maxCorner.setLongitude(pt.getLongitude());
				}
			}
			return true;
		}
	}
	
	public void setPoints(List<GeoPoint> geos) {
		if (geos == null) {
			throw new IllegalArgumentException("points list can not be null!");
		}
		// The size check runs before locking, so a rejected list leaves the current points and the
		// dirty flag as they were.
		if (geos.size() < 2) {
			throw new IllegalArgumentException("points count can not be less than two!");
		}
		synchronized (points) {
			points.clear();		
			points.addAll(geos);
			dirty = true;	
		}		
	}
	
	public void setIndices(int[] idcs) {
		// A null or empty array is ignored, so the indices set earlier stay in place.
		if (idcs == null || idcs.length == 0) {
			return;
		}
		indices = idcs;
	}
	
	public void setClosed(boolean isClosed) {
		closed = isClosed;
	}
	
	@Override
	public String getCoordinateString() {
		synchronized (points) {		
			if (dirty) {
				// Dirty is cleared only when the rebuild succeeds, and the string is then built
				// from the arrays as they stand.
				dirty = !updateArrays();
			}
			return buildCoordinateString(layerType);
		}
	}
}
