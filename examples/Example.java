/*
 * Builds a 3x3 sparse matrix from four set cells, then prints it with its determinant, statistics,
 * product with its inverse, a row selection and its negative cells.
 */
import com.dorvovik.MatrixOKT;
import com.dorvovik.impls.blas.BlasIndices;
import com.dorvovik.impls.blas.SparseMatrixFactoryOKT;
import com.dorvovik.impls.ujmp.UJMPIndices;
import java.util.Arrays;

public class Example {
	public static void main(String[] args) {
		System.out.println("indices " + new BlasIndices(new int[] {2, 0}) + " " + new UJMPIndices(new long[] {4, 5}));

		MatrixOKT m = new SparseMatrixFactoryOKT().create(3, 3);
		m.set(0, 0, 4);
		m.set(0, 2, -2);
		m.set(1, 1, 3);
		m.set(2, 0, 1);
		m.print("m");
		// Expanding along row 0, det is 4·(3·0 − 0·0) + (−2)·(0·0 − 3·1) = 6, which is nonzero, so
		// the inverse exists.
		System.out.println("det " + m.det() + ", nnz " + m.nnz() + ", min " + m.min() + ", max " + m.max());
		m.mul(m.inverse()).print("m * inverse");
		m.rows(2, 0).print("rows 2 and 0");
		// Only cell (0, 2) is negative, so a single row-column pair prints.
		System.out.println("cells below 0: " + Arrays.toString(m.find(0, MatrixOKT.LESS)));
	}
}
