// Stands in for zxing's (3.3) Data Matrix Detector helpers under the name the reader uses; sampling goes to zxing's GridSampler.
package com.google.android.gms.internal.auth;

import barcode.Bound;
import barcode.NotFoundException;
import com.google.android.gms.internal.ads.WhiteRectangleDetector;
import com.google.zxing.common.GridSampler;
import datamatrix.detector.PointPair;
import imaging.binarize.BitMatrix;

import java.util.Map;

/**
 * Unlike zxing's Data Matrix Detector, this class has no detect method, its helpers are public,
 * and both fields are typed Object, so each use casts the image back to BitMatrix.
 */
public final class DataMatrixDetector {
    public final Object image;
    public final Object rectangleDetector;

    public DataMatrixDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
        this.rectangleDetector = new WhiteRectangleDetector(image);
    }

    public boolean isValid(Bound p) {
        BitMatrix img = (BitMatrix) image;
        return p.x >= 0 && p.x < img.width && p.y > 0 && p.y < img.height;
    }

    public static int distance(Bound a, Bound b) {
        return Math.round(Bound.distance(a, b));
    }

    public static void increment(Map<Bound, Integer> table, Bound key) {
        Integer value = table.get(key);
        table.put(key, value == null ? 1 : value + 1);
    }

    public static BitMatrix sampleGrid(BitMatrix image, Bound topLeft, Bound bottomLeft, Bound bottomRight,
                                       Bound topRight, int dimX, int dimY) throws NotFoundException {
        try {
            return new BitMatrix(GridSampler.getInstance().sampleGrid(image.bits, dimX, dimY,
                    0.5f, 0.5f, dimX - 0.5f, 0.5f, dimX - 0.5f, dimY - 0.5f, 0.5f, dimY - 0.5f,
                    topLeft.x, topLeft.y, topRight.x, topRight.y, bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y));
        } catch (com.google.zxing.NotFoundException e) {
            // zxing's NotFoundException is swapped for the app's shared NotFoundException
            // instance.
            throw NotFoundException.INSTANCE;
        }
    }

    /** Counts black/white transitions on the line between two points (Bresenham). */
    public PointPair transitionsBetween(Bound from, Bound to) {
        BitMatrix img = (BitMatrix) image;
        int fromX = (int) from.x, fromY = (int) from.y, toX = (int) to.x, toY = (int) to.y;
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int t = fromX; fromX = fromY; fromY = t;
            t = toX; toX = toY; toY = t;
        }
        int dx = Math.abs(toX - fromX), dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1, xstep = fromX < toX ? 1 : -1;
        int transitions = 0;
        boolean inBlack = img.get(steep ? fromY : fromX, steep ? fromX : fromY);
        for (int x = fromX, y = fromY; x != toX; x += xstep) {
            boolean isBlack = img.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                if (y == toY) break;
                y += ystep;
                error -= dx;
            }
        }
        return new PointPair(from, to, transitions);
    }
}
