/*
 * Dense matrix of doubles stored as an array of rows. transpose, add, subtract, multiply and scale
 * each return a new matrix, and checkDimensions guards shapes before arithmetic. The array
 * constructor keeps the given array without copying, and data, get and set read and write it in
 * place.
 */
package com.zalvarex.common.util;

public class Matrix {
    public final int rows;           // number of rows
    public final int cols;           // number of columns
    public final double[][] data;    // M[i][j] = matrix entry in row i, column j

    // create M-by-N matrix of 0's
    public Matrix(int M, int N) {
        // No size check; a negative M or N throws NegativeArraySizeException.
        this.rows = M;
        this.cols = N;
        data = new double[M][N];
    }

    /**
     * cols comes from the first row only, so an empty array throws ArrayIndexOutOfBoundsException
     * and ragged rows go undetected.
     */
    public Matrix(final double[][] data) {
        this.rows = data.length;
        this.cols = data[0].length;
        this.data = data;
    }

    // create and return the N-by-N identity matrix
    public static Matrix identity(int N) {
        Matrix I = new Matrix(N, N);
        for (int i = 0; i < N; i++)
            I.data[i][i] = 1;
        return I;
    }

    // create and return the transpose of the invoking matrix
    public Matrix transpose() {
        // The shape swaps, e.g. a 2x3 matrix yields a 3x2 one.
        Matrix A = new Matrix(cols, rows);
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < cols; j++)
                A.data[j][i] = this.data[i][j];
        return A;
    }

    // return C = A + B
    public Matrix add(Matrix B) {
        Matrix A = this;
        checkDimensions(A, B, "plus");
        Matrix C = new Matrix(A.rows, A.cols);
        for (int i = 0; i < A.rows; i++)
            for (int j = 0; j < A.cols; j++)
                C.data[i][j] = A.data[i][j] + B.data[i][j];
        return C;
    }


    // return C = A - B
    public Matrix subtract(Matrix B) {
        Matrix A = this;
        checkDimensions(A, B, "minus");
        Matrix C = new Matrix(A.rows, A.cols);
        for (int i = 0; i < A.rows; i++)
            for (int j = 0; j < A.cols; j++)
                C.data[i][j] = A.data[i][j] - B.data[i][j];
        return C;
    }

    // return C = A * B
    public Matrix multiply(Matrix B) {
        Matrix A = this;
        checkDimensions(A, B, "times");
        Matrix C = new Matrix(A.rows, B.cols);
        // In the 4x4 shortcut, checkDimensions has already forced B.rows to equal A.cols, and the
        // k-sum is unrolled for any B.cols.
        if (A.rows == 4 && A.cols == 4 && B.rows == 4) {
            for (int i = 0; i < 4; i++)
                for (int j = 0; j < B.cols; j++)
                    C.data[i][j] = A.data[i][0] * B.data[0][j]
                            + A.data[i][1] * B.data[1][j]
                            + A.data[i][2] * B.data[2][j]
                            + A.data[i][3] * B.data[3][j];
            return C;
        }


        // In the general case C starts at zero, so += accumulates the k-sum, e.g. row [1 2] times
        // column [3 4] gives 1*3+2*4 = 11.
        for (int i = 0; i < A.rows; i++)
            for (int j = 0; j < B.cols; j++)
                for (int k = 0; k < A.cols; k++)
                    C.data[i][j] += (A.data[i][k] * B.data[k][j]);
        return C;
    }

    // throw an IllegalArgumentException if matrix dimensions are incompatible
    public final void checkDimensions(Matrix A, Matrix B, String opType) {
        switch (opType) {
            case "plus":
            case "minus":
                if (A.rows != B.rows || A.cols != B.cols)
                    throw new IllegalArgumentException("矩阵维度必须相同");
                break;
            case "times":
                if (A.cols != B.rows) throw new IllegalArgumentException("矩阵乘法维度不匹配");
                break;
        }
    }

    /**
     * Indices are checked only by the array, so out-of-range values throw
     * ArrayIndexOutOfBoundsException.
     */
    public double get(int row, int col) {
        return this.data[row][col];
    }

    public void set(final int row, final int col, final double value) {
        this.data[row][col] = value;
    }

    /**
     * Closed-form 2x2 inverse, e.g. [[4,7],[2,6]] has det 24-14 = 10 and gives
     * [[0.6,-0.7],[-0.2,0.4]]; only an exactly zero determinant is rejected.
     */
    public Matrix inverse() {
        if (rows != 2 || cols != 2) {
            throw new UnsupportedOperationException("仅支持2x2矩阵求逆");
        }


        double a = data[0][0];
        double b = data[0][1];
        double c = data[1][0];
        double d = data[1][1];

        double det = a * d - b * c;
        if (det == 0){
            throw new ArithmeticException("矩阵不可逆，行列式为0");
        }

        return new Matrix(new double[][]{
                {d / det, -b / det},
                {-c / det, a / det}
        });
    }

    /**
     * Multiplies every entry into a new matrix, leaving this one unchanged.
     */
    public Matrix scale(double scale) {
        Matrix newMatrix = new Matrix(rows, cols);

        for (int i = 0; i < rows; i++)
            for (int j = 0; j < cols; j++)
                newMatrix.data[i][j] = this.data[i][j] * scale;
        return newMatrix;
    }
}
