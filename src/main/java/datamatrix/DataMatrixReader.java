/*
 * Turns a binarised image into a Data Matrix Result by one of two paths. With the PURE_BARCODE
 * hint it treats the image as an unrotated symbol, measures the module size from the top-left
 * black run and samples one pixel per module. Otherwise a white-rectangle detector finds four
 * corners, and the two edges with fewest transitions locate the solid L. The fourth corner is then
 * refined and the symbol is resampled by perspective. Both paths pass the module grid to the
 * shared Decoder, then copy its text, raw bytes, corner points and optional metadata into the
 * Result.
 */
package datamatrix;

import barcode.BarcodeFormat;
import barcode.Bound;
import barcode.ChecksumException;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;

import app.store.Presenter;

import imaging.binarize.BitMatrix;
import imaging.binarize.DecoderResult;

import datamatrix.decoder.Decoder;

import datamatrix.detector.PointPair;
import datamatrix.detector.PointPairComparator;

import com.google.android.gms.internal.ads.WhiteRectangleDetector;
import com.google.android.gms.internal.auth.DataMatrixDetector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.MathUtils;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 */
public final class DataMatrixReader implements Reader {

  /**
   * Shared empty array used as the result points on the pure path, where no corners are reported.
   */
  public static final Bound[] EMPTY_POINTS = new Bound[0];

  /**
   * Turns a sampled module grid into decoded text; both paths end in it.
   */
  public final Decoder detector = new Decoder(0);

  @Override
  public final Result decode(Presenter image, Map hints)
      throws ChecksumException, FormatException, NotFoundException {
    DecoderResult decoderResult;
    Bound[] points = EMPTY_POINTS;
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = image.getBlackMatrix();
      int[] leftTopBlack = bits.getTopLeftOnBit();
      int[] rightBottomBlack = bits.getBottomRightOnBit();
      // A blank image has no on-bit at either corner and is rejected.
      if (leftTopBlack == null || rightBottomBlack == null) {
        throw NotFoundException.INSTANCE;
      }

      // the first run of black pixels gives the module size
      int width;
      for(width = leftTopBlack[0]; width < bits.width && bits.get(width, leftTopBlack[1]); ++width) {
      }

      // If the row stays black up to the image edge, the module size cannot be measured.
      if (width == bits.width) {
        throw NotFoundException.INSTANCE;
      }

      int n = width - leftTopBlack[0];
      if (n == 0) {
        throw NotFoundException.INSTANCE;
      }

      // Example: top-left black at (10,10), bottom-right at (49,49) and n = 4 give (49-10+1)/4 =
      // 10 modules each way; nudge 2 then samples x = 12, 16, ..., 48.
      int matrixWidth = (rightBottomBlack[0] - leftTopBlack[0] + 1) / n;
      int matrixHeight = (rightBottomBlack[1] - leftTopBlack[1] + 1) / n;
      if (matrixWidth <= 0 || matrixHeight <= 0) {
        throw NotFoundException.INSTANCE;
      }

      // sample each module at its center
      int nudge = n / 2;
      int top = leftTopBlack[1] + nudge;
      int left = leftTopBlack[0] + nudge;

      BitMatrix result2 = new BitMatrix(matrixWidth, matrixHeight);

      for(int y = 0; y < matrixHeight; y++) {
        int iOffset = top + y * n;
        for(int x = 0; x < matrixWidth; x++) {
          if (bits.get(left + x * n, iOffset)) {
            result2.set(x,y);
          }
        }
      }

      decoderResult = detector.decode(result2);
    } else {
      BitMatrix bits = image.getBlackMatrix();
      DataMatrixDetector matrixDetector = new DataMatrixDetector(bits);
      Bound[] cornerPoints = ((WhiteRectangleDetector) matrixDetector.rectangleDetector).detect();
      Bound pointA = cornerPoints[0];
      Bound pointB = cornerPoints[1];
      Bound pointC = cornerPoints[2];
      Bound pointD = cornerPoints[3];

      // the two sides with the fewest transitions form the solid L of the symbol
      List<PointPair> sides = new ArrayList<>(4);
      sides.add(matrixDetector.transitionsBetween(pointA, pointB));
      sides.add(matrixDetector.transitionsBetween(pointA, pointC));
      sides.add(matrixDetector.transitionsBetween(pointB, pointD));
      sides.add(matrixDetector.transitionsBetween(pointC, pointD));
      // After sorting, entries 0 and 1 are taken as the solid edges.
      Collections.sort(sides, new PointPairComparator());

      PointPair lSideOne = sides.get(0);
      PointPair lSideTwo = sides.get(1);

      // the corner shared by both solid sides is counted twice
      HashMap<Bound, Integer> pointCount = new HashMap<>();
      DataMatrixDetector.increment(pointCount, lSideOne.from);
      DataMatrixDetector.increment(pointCount, lSideOne.to);
      DataMatrixDetector.increment(pointCount, lSideTwo.from);
      DataMatrixDetector.increment(pointCount, lSideTwo.to);

      Bound maybeTopLeft = null;
      Bound bottomLeft = null;
      Bound maybeBottomRight = null;
      // The shared corner has count 2 and becomes bottomLeft. The two single-count points are
      // split in HashMap iteration order, which is unspecified, so their roles are settled by
      // orderBestPatterns below.
      for (Map.Entry<Bound, Integer> entry : pointCount.entrySet()) {
        Bound point = entry.getKey();
        if (entry.getValue() == 2) {
          bottomLeft = point;
        } else if (maybeTopLeft == null) {
          maybeTopLeft = point;
        } else {
          maybeBottomRight = point;
        }
      }

      // If the two edges share no corner, nothing reaches count 2. If they join the same two
      // points, no point has count 1. Either way a role stays null and detection fails.
      if (maybeTopLeft == null || bottomLeft == null || maybeBottomRight == null) {
        throw NotFoundException.INSTANCE;
      }

      Bound[] corners = {maybeTopLeft, bottomLeft, maybeBottomRight};
      // After this reordering the code reads corners[0], [1] and [2] as bottom-right, bottom-left
      // and top-left.
      Bound.orderBestPatterns(corners);
      Bound bottomRight = corners[0];
      bottomLeft = corners[1];
      Bound topLeft = corners[2];

      // the remaining corner is the one not on either solid side
      Bound topRight = pointA;
      // If pointA is not on either solid edge it is the top-right; otherwise the first of B and C
      // missing from the map is used, with D as the fallback.
      if (pointCount.containsKey(pointA)) {
        if (!pointCount.containsKey(pointB)) {
          topRight = pointB;
        } else if (!pointCount.containsKey(pointC)) {
          topRight = pointC;
        } else {
          topRight = pointD;
        }
      }

      int dimensionTop = matrixDetector.transitionsBetween(topLeft, topRight).transitions;
      int dimensionRight = matrixDetector.transitionsBetween(bottomRight, topRight).transitions;
      // Transition counts are rounded up to even and then 2 is added; for example 15 becomes 16,
      // then 18.
      if ((dimensionTop & 1) == 1) {
        dimensionTop++;
      }
      dimensionTop += 2;
      if ((dimensionRight & 1) == 1) {
        dimensionRight++;
      }
      dimensionRight += 2;

      BitMatrix sampled;
      // Square when neither edge estimate is 7/4 or more of the other: 18 and 18 give 72 < 126
      // both ways, while 10 and 26 fail 104 < 70 and go rectangular.
      if (4 * dimensionTop < 7 * dimensionRight && 4 * dimensionRight < 7 * dimensionTop) {
        // square symbol
        float minDimension = Math.min(dimensionRight, dimensionTop);
        // corr is the bottom-edge length per module. Each candidate moves topRight one corr step
        // outward, candidate1 along the top-edge direction and candidate2 along the right-edge
        // direction.
        float corr = DataMatrixDetector.distance(bottomLeft, bottomRight) / minDimension;
        float norm = MathUtils.round(Bound.distance(topLeft, topRight));
        Bound candidate1 = new Bound((topRight.x - topLeft.x) / norm * corr + topRight.x,
                                     corr * ((topRight.y - topLeft.y) / norm) + topRight.y);
        float corr2 = MathUtils.round(Bound.distance(bottomLeft, topLeft)) / minDimension;
        float norm2 = MathUtils.round(Bound.distance(bottomRight, topRight));
        Bound candidate2 = new Bound((topRight.x - bottomRight.x) / norm2 * corr2 + topRight.x,
                                     corr2 * ((topRight.y - bottomRight.y) / norm2) + topRight.y);

        Bound correctedTopRight;
        // An invalid candidate is dropped, and if both are invalid the detected topRight is kept.
        // When both are valid, the one whose two edges show closer transition counts wins, since a
        // square's edges should match.
        if (!matrixDetector.isValid(candidate1)) {
          correctedTopRight = matrixDetector.isValid(candidate2) ? candidate2 : null;
        } else if (!matrixDetector.isValid(candidate2)) {
          correctedTopRight = candidate1;
        } else {
          int sumc1 = Math.abs(matrixDetector.transitionsBetween(topLeft, candidate1).transitions
              - matrixDetector.transitionsBetween(bottomRight, candidate1).transitions);
          int sumc2 = Math.abs(matrixDetector.transitionsBetween(topLeft, candidate2).transitions
              - matrixDetector.transitionsBetween(bottomRight, candidate2).transitions);
          correctedTopRight = sumc1 <= sumc2 ? candidate1 : candidate2;
        }
        if (correctedTopRight != null) {
          topRight = correctedTopRight;
        }

        // Grid size is the larger transition count plus one, rounded up to even: 17 gives 18,
        // while 18 gives 19 and then 20.
        int dimension = Math.max(matrixDetector.transitionsBetween(topLeft, topRight).transitions,
            matrixDetector.transitionsBetween(bottomRight, topRight).transitions) + 1;
        if ((dimension & 1) == 1) {
          dimension++;
        }
        sampled = DataMatrixDetector.sampleGrid((BitMatrix) matrixDetector.image,
            topLeft, bottomLeft, bottomRight, topRight, dimension, dimension);
      } else {
        // rectangular symbol
        float corr = (float) DataMatrixDetector.distance(bottomLeft, bottomRight) / dimensionTop;
        float norm = MathUtils.round(Bound.distance(topLeft, topRight));
        Bound candidate1 = new Bound((topRight.x - topLeft.x) / norm * corr + topRight.x,
                                     corr * ((topRight.y - topLeft.y) / norm) + topRight.y);
        float corr2 = (float) MathUtils.round(Bound.distance(bottomLeft, topLeft)) / dimensionRight;
        float norm2 = MathUtils.round(Bound.distance(bottomRight, topRight));
        Bound candidate2 = new Bound((topRight.x - bottomRight.x) / norm2 * corr2 + topRight.x,
                                     corr2 * ((topRight.y - bottomRight.y) / norm2) + topRight.y);

        Bound correctedTopRight;
        if (!matrixDetector.isValid(candidate1)) {
          correctedTopRight = matrixDetector.isValid(candidate2) ? candidate2 : null;
        } else if (!matrixDetector.isValid(candidate2)) {
          correctedTopRight = candidate1;
        } else {
          // Rectangular candidates are scored by how far each edge's count lies from the earlier
          // estimates; the smaller total deviation wins, with ties going to candidate1.
          int sumc1 = Math.abs(dimensionTop - matrixDetector.transitionsBetween(topLeft, candidate1).transitions)
              + Math.abs(dimensionRight - matrixDetector.transitionsBetween(bottomRight, candidate1).transitions);
          int sumc2 = Math.abs(dimensionTop - matrixDetector.transitionsBetween(topLeft, candidate2).transitions)
              + Math.abs(dimensionRight - matrixDetector.transitionsBetween(bottomRight, candidate2).transitions);
          correctedTopRight = sumc1 <= sumc2 ? candidate1 : candidate2;
        }
        if (correctedTopRight != null) {
          topRight = correctedTopRight;
        }

        // Here each side is only rounded up to even, with nothing added, and the two sides are
        // sampled separately.
        int sampledTop = matrixDetector.transitionsBetween(topLeft, topRight).transitions;
        int sampledRight = matrixDetector.transitionsBetween(bottomRight, topRight).transitions;
        if ((sampledTop & 1) == 1) {
          sampledTop++;
        }
        if ((sampledRight & 1) == 1) {
          sampledRight++;
        }
        sampled = DataMatrixDetector.sampleGrid((BitMatrix) matrixDetector.image,
            topLeft, bottomLeft, bottomRight, topRight, sampledTop, sampledRight);
      }
      // Points are reported in the order top-left, bottom-left, bottom-right, top-right.
      points = new Bound[]{topLeft, bottomLeft, bottomRight, topRight};
      decoderResult = detector.decode(sampled);
    }
    Result result = new Result(decoderResult.text, 
                                        decoderResult.rawBytes, 
                                        points, 
                                        BarcodeFormat.DATA_MATRIX);
    List<byte[]> byteSegments = decoderResult.byteSegments;
    // Metadata is added only when the decoder produced it.
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.ecLevel;
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * decode stores nothing in this object's fields, so there is nothing to clear between images.
   */
  @Override
  public final void reset() {
    // do nothing
  }

}
