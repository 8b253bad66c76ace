/*
 * Holds parsed collage models as nested lists: a list of piece sets, each a list of pieces, each a
 * list of polygon points.
 */
package com.drarerix.camera.bean;

import android.graphics.Point;

import java.util.List;

/**
 * The collage models for one photo count. Each piece is a polygon in an 800x800 space.
 */
public class PuzzConfigBean {
    private List<PieceSetBean> puzzConfig;

    public List<PieceSetBean> getPuzzConfig() {
        return puzzConfig;
    }

    public static class PieceSetBean {
        /**
         * pieceId is public and has no getter, unlike the lists.
         */
        public int pieceId;
        private List<PieceBean> piecesList;

        public List<PieceBean> getPiecesList() {
            return piecesList;
        }
    }

    public static class PieceBean {
        /**
         * Vertices of one piece's polygon, in integer coordinates since Point holds ints.
         */
        private List<Point> pointList;

        public List<Point> getPointList() {
            return pointList;
        }
    }
}
