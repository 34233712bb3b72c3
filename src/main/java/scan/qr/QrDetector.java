/*
 * Finds a square or rectangular two-dimensional code in a binary image and resamples it to one bit
 * per module. detect takes the four corners of a white-bounded region from WhiteRectangleDetector,
 * counts black/white transitions along each edge with countTransitions, and keeps the two edges
 * with fewest, which must share a corner. The fourth corner is moved one module further by a
 * findAlignmentPoint method, module counts come from transitions towards it, and sampleGrid warps
 * the quadrilateral onto the grid.
 */
package scan.qr;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QrDetector {
  public final BitMatrix image;
  public final WhiteRectangleDetector finder;

  public QrDetector(BitMatrix image) throws NotFoundException {
    this.image = image;
    this.finder = new WhiteRectangleDetector(image);
  }

	public static int measureDistance(ResultPoint from, ResultPoint to) {
		return MathUtils.round(ResultPoint.distance(from, to));
	}

	public static void incrementCount(Map resultPoints,ResultPoint point) {
		Integer value = (Integer) resultPoints.get(point);
		resultPoints.put(point,value == null ? 1 : value.intValue() + 1);
	}

	public static BitMatrix sampleGrid(BitMatrix image,ResultPoint top,ResultPoint bottom,ResultPoint left,ResultPoint right,int dimensionX,int dimensionY) throws NotFoundException {
		// Module centres sit at half-integer grid coordinates: top maps to (0.5, 0.5), right to
		// (dimensionX - 0.5, 0.5), left to (dimensionX - 0.5, dimensionY - 0.5) and bottom to
		// (0.5, dimensionY - 0.5).
		return GridSampler.getInstance().sampleGrid(image,dimensionX,dimensionY,0.5f,0.5f,dimensionX - 0.5f,0.5f,dimensionX - 0.5f,dimensionY - 0.5f,0.5f,dimensionY - 0.5f,top.getX(),top.getY(),right.getX(),right.getY(),left.getX(),left.getY(),bottom.getX(),bottom.getY());
	}

	public DetectorResult detect() throws NotFoundException {
		// The local names follow the array slots; each slot is one corner of the white-bounded
		// region.
		ResultPoint[] cor = finder.detect();
		ResultPoint topLeft = cor[0];
		ResultPoint topRight = cor[1];
		ResultPoint bottomLeft = cor[2];
		ResultPoint bottomRight = cor[3];
		List resultPoints = new ArrayList(4);
		resultPoints.add(countTransitions(topLeft, topRight));
		resultPoints.add(countTransitions(topLeft, bottomLeft));
		resultPoints.add(countTransitions(topRight, bottomRight));
		resultPoints.add(countTransitions(bottomLeft, bottomRight));
		// Ascending by transition count, so the first two entries are the edges with the fewest
		// black/white changes.
		Collections.sort(resultPoints, new TransitionComparator());
		LineTransitions lineCount1 = (LineTransitions) resultPoints.get(0);
		LineTransitions lineCount2 = (LineTransitions) resultPoints.get(1);
		// Counts how often each corner appears in the two chosen edges: a shared corner scores 2
		// and the other two score 1, e.g. edges topLeft-topRight and topLeft-bottomLeft give
		// topLeft 2, topRight 1, bottomLeft 1.
		Map pointA = new HashMap();
		incrementCount(pointA, lineCount1.getFrom());
		incrementCount(pointA, lineCount1.getTo());
		incrementCount(pointA, lineCount2.getFrom());
		incrementCount(pointA, lineCount2.getTo());
		ResultPoint pointA1 = null;
		ResultPoint pointB = null;
		ResultPoint pointC = null;
		for (Map.Entry entry : (Set<Map.Entry>) pointA.entrySet()) {
			ResultPoint point = (ResultPoint) entry.getKey();
			if (((Integer) entry.getValue()).intValue() == 2) {
				pointB = point;
			} else if (pointA1 == null) {
				pointA1 = point;
			} else {
				pointC = point;
			}
		}
		// Fails when the two edges share no corner, as with opposite edges: all four points then
		// count 1 and pointB stays null.
		if (pointA1 == null || pointB == null || pointC == null) {
			throw NotFoundException.getNotFoundInstance();
		} else {
			ResultPoint[] pointArray = {pointA1,pointB,pointC};
			ResultPoint.orderBestPatterns(pointArray);
			ResultPoint pointA2 = pointArray[0];
			ResultPoint pointB2 = pointArray[1];
			ResultPoint pointC2 = pointArray[2];
			// pointD is the one corner on neither chosen edge, checked in the order topLeft,
			// topRight, bottomLeft, bottomRight.
			ResultPoint pointD = !pointA.containsKey(topLeft) ? topLeft : (!pointA.containsKey(topRight) ? topRight : (!pointA.containsKey(bottomLeft) ? bottomLeft : bottomRight));
			int transitions1 = countTransitions(pointC2, pointD).getTransitions();
			int transitions2 = countTransitions(pointA2, pointD).getTransitions();
			// Each count is rounded up to even, then raised by 2: 15 becomes 16, then 18; np holds
			// the result for transitions1.
			if ((transitions1 & 1) == 1) {
				++transitions1;
			}
			int np = transitions1 + 2;
			if ((transitions2 & 1) == 1) {
				++transitions2;
			}
			transitions2 += 2;
			BitMatrix image;
			// Treated as square when neither count reaches 7/4 of the other: np 18 and
			// transitions2 20 pass (72 < 140, 80 < 126), while 12 and 36 fail (144 is not below
			// 84) and take the rectangular branch.
			if (np * 4 < transitions2 * 7 && transitions2 * 4 < np * 7) {
				ResultPoint pointD3 = findAlignmentPoint(pointB2, pointA2, pointC2, pointD, Math.min(transitions2, np));
				if (pointD3 != null) {
					pointD = pointD3;
				}
				// Side length is the larger recount towards the refined corner plus one, rounded
				// up to even: 16 or 17 both give 18.
				int dimension = Math.max(countTransitions(pointC2, pointD).getTransitions(), countTransitions(pointA2, pointD).getTransitions());
				++dimension;
				if ((dimension & 1) == 1) {
					++dimension;
				}
				image = sampleGrid(this.image, pointC2, pointB2, pointA2, pointD, dimension, dimension);
			} else {
				// Rectangular case: the refined corner is recounted along both remaining edges and
				// each count rounded up to even, without the +2, giving separate widths and
				// heights, e.g. 13 and 20 sample a 14 by 20 grid.
				ResultPoint pointD2 = findAlignmentPointWeighted(pointB2, pointA2, pointC2, pointD, np, transitions2);
				if (pointD2 != null) {
					pointD = pointD2;
				}
				transitions1 = countTransitions(pointC2, pointD).getTransitions();
				transitions2 = countTransitions(pointA2, pointD).getTransitions();
				if ((transitions1 & 1) == 1) {
					++transitions1;
				}
				if ((transitions2 & 1) == 1) {
					++transitions2;
				}
				image = sampleGrid(this.image, pointC2, pointB2, pointA2, pointD, transitions1, transitions2);
			}
			return new DetectorResult(image, new ResultPoint[]{pointC2,pointB2,pointA2,pointD});
		}
	}

	/**
	 * Estimates the fourth corner from two module-sized steps past p4 and picks the candidate
	 * whose transition counts towards p3 and p2 are most alike.
	 */
	public final ResultPoint findAlignmentPoint(ResultPoint p1, ResultPoint p2, ResultPoint p3, ResultPoint p4, int size) {
		// Module size is the p1-p2 distance over size, e.g. 90 pixels over 18 modules gives 5.
		float length1 = measureDistance(p1, p2);
		float moduleSize1 = length1 / size;
		int length2 = measureDistance(p3, p4);
		// Unit vector from p3 towards p4; the first candidate is p4 moved one module further along
		// it.
		float dx1 = p4.getX() - p3.getX();
		float dy1 = p4.getY() - p3.getY();
		float dx2 = dx1 / length2;
		float dy2 = dy1 / length2;
		float targetY = p4.getY() + moduleSize1 * dy2;
		float targetX = p4.getX() + moduleSize1 * dx2;
		ResultPoint extraPoint1 = new ResultPoint(targetX, targetY);
		// The second candidate uses the p1-p3 distance for module size and the direction from p2
		// towards p4.
		float length3 = measureDistance(p1, p3);
		float moduleSize2 = length3 / size;
		int length4 = measureDistance(p2, p4);
		float dx3 = p4.getX() - p2.getX();
		float dy3 = p4.getY() - p2.getY();
		float dx4 = dx3 / length4;
		float dy4 = dy3 / length4;
		targetX = p4.getX() + moduleSize2 * dx4;
		targetY = p4.getY() + moduleSize2 * dy4;
		ResultPoint extraPoint2 = new ResultPoint(targetX, targetY);
		// A candidate outside the image is never returned; with both outside the result is null
		// and detect keeps its estimate.
		if (!isInside(extraPoint1)) {
			if (isInside(extraPoint2)) {
				return extraPoint2;
			}
			return null;
		} else if (!isInside(extraPoint2)) {
			return extraPoint1;
		} else {
			// Score is the gap between the transition counts from p3 and from p2; the lower score
			// wins and a tie keeps extraPoint1.
			int point1Score = Math.abs(countTransitions(p3, extraPoint1).getTransitions() - countTransitions(p2, extraPoint1).getTransitions());
			int point2Score = Math.abs(countTransitions(p3, extraPoint2).getTransitions() - countTransitions(p2, extraPoint2).getTransitions());
			return point1Score > point2Score ? extraPoint2 : extraPoint1;
		}
	}

	/**
	 * Like findAlignmentPoint, but with separate horizontal and vertical module counts; picks the
	 * candidate whose transition counts are closest to sizeX and sizeY.
	 */
	public final ResultPoint findAlignmentPointWeighted(ResultPoint topRight, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint bottomRight, int sizeX, int sizeY) {
		// Horizontal module size is topRight-topLeft over sizeX; the first candidate moves
		// bottomRight one such module along the bottomLeft-to-bottomRight direction.
		float moduleSize = (float) measureDistance(topRight, topLeft) / sizeX;
		
		int len1 = measureDistance(bottomLeft, bottomRight);
		float diffX1 = bottomRight.getX() - bottomLeft.getX();
		float diffY1 = bottomRight.getY() - bottomLeft.getY();		
		float unitX1 = diffX1 / len1;
		float unitY1 = diffY1 / len1;	
		float alignmentX = bottomRight.getX() + moduleSize * unitX1;
		float alignmentY = bottomRight.getY() + moduleSize * unitY1;
		
		ResultPoint pointD1 = new ResultPoint(alignmentX, alignmentY);
	
		moduleSize = (float) measureDistance(topRight, bottomLeft)/sizeY;
		len1 = measureDistance(topLeft, bottomRight);
		diffX1 = bottomRight.getX() - topLeft.getX();
		diffY1 = bottomRight.getY() - topLeft.getY();
		unitX1 = diffX1 / len1;
		unitY1 = diffY1 / len1;	
		alignmentX = bottomRight.getX() + moduleSize * unitX1;
		alignmentY = bottomRight.getY() + moduleSize * unitY1;
		
		ResultPoint pointD2= new ResultPoint(alignmentX, alignmentY);
	
		if (!isInside(pointD1)) {
			if (isInside(pointD2))
				return pointD2;
			else
				return null;  
		} else {
			if (!isInside(pointD2)) {
				return pointD1;
			}
			
			// Each candidate is scored by how far its counts from bottomLeft and topLeft miss
			// sizeX and sizeY; diff1sqr and diff2sqr hold sums of absolute differences, e.g.
			// counts 16 and 21 against 18 and 20 score 3, and ties keep pointD1.
			int diff1 = sizeX - countTransitions(bottomLeft, pointD1).getTransitions();
			int diff2 = sizeY - countTransitions(topLeft, pointD1).getTransitions();

			int diff1sqr = Math.abs(diff1) + Math.abs(diff2);
			diff1 = sizeX - countTransitions(bottomLeft, pointD2).getTransitions();
			diff2 = sizeY - countTransitions(topLeft, pointD2).getTransitions();

			int diff2sqr = Math.abs(diff1) + Math.abs(diff2);
			
			if (diff1sqr <= diff2sqr) 
				return pointD1;
			else
				return pointD2;
		}
	}
	
	/**
	 * Determines if a given point lies in the image.
	 */
	public final boolean isInside(ResultPoint point) {
		float x = point.getX();
		float y = point.getY();
		return x >= 0.0F && x < image.getWidth()
				&& y > 0f && y < image.getHeight();
	}
	
	/**
	 * Holds two points and the number of transitions between them.
	 */
	public static final class LineTransitions {
		public final ResultPoint from;
		public final ResultPoint to;
		public final int transitions;
	
		public LineTransitions(final ResultPoint from, final ResultPoint to, final int transitions) {
			this.from = from;
			this.to = to;
			this.transitions = transitions;
		}
	
		public ResultPoint getFrom() {
			return this.from;
		}
	
		public ResultPoint getTo() {
			return this.to;
		}
	
		public int getTransitions() {
			return this.transitions;
		}
	
		@Override
		public String toString() {
			return this.from + "/" + this.to + '/' + this.transitions;
		}
	}
	
	public static final class TransitionComparator implements Comparator, Serializable {
		
		@Override
		public int compare(Object o1, Object o2) {
			return compareTransitions((LineTransitions)o1, (LineTransitions)o2);
		}
		
		public int compareTransitions(LineTransitions lt1, LineTransitions lt2) {
			return (lt1.getTransitions() - lt2.getTransitions());
		}
		
	}
	
	/**
	 * Counts the number of black/white transitions between two points,
	 * using something like Bresenham's line algorithm.
	 */ 
	public final LineTransitions countTransitions(final ResultPoint from, final ResultPoint to) {
		int fromX = (int) from.getX();
		int fromY = (int) from.getY();
		int toX = (int) to.getX();
		int toY = (int) to.getY();
		int transitions = 0;

		// For shallow lines x and y are swapped so the loop always steps along the longer axis,
		// held in the Y variables; every image read swaps them back.
		boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
		if (!steep) {
			int temp = fromY;
			fromY = fromX;
			fromX = temp;
			temp = toY;
			toY = toX;
			toX = temp;
		}
		int dx = Math.abs(toY - fromY);
		int dy = Math.abs(toX - fromX);
		// Bresenham error term: starts at minus half the major span and gains the minor span each
		// step; once positive, the minor coordinate moves one pixel.
		int error = -dx / 2;
		int xstep = fromX < toX ? 1 : -1;
		int ystep = fromY < toY ? 1 : -1;

		boolean point = this.image.get(steep ? fromX : fromY, steep ? fromY : fromX);
		boolean bar;
		// Stops when the major coordinate reaches the end, so the end pixel is never read; e.g.
		// pixels white, white, black, black, white before it give 2 transitions.
		while (fromY != toY) {
			bar = this.image.get(steep ? fromX : fromY, steep ? fromY : fromX);
			if (bar != point) {
				++transitions;
				point = bar;
			}
			error += dy;
			if (error > 0) {
				if (fromX == toX) {
					break;
				}
				fromX += xstep;
				error -= dx;
			}
			fromY += ystep;
		}
		return new LineTransitions(from, to, transitions);
	}
	
}
