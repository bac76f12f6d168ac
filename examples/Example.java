import com.dorvovik.MatrixOKT;
import com.dorvovik.impls.blas.BlasIndices;
import com.dorvovik.impls.blas.SparseMatrixFactoryOKT;
import com.dorvovik.impls.ujmp.UJMPIndices;

public class Example {
	public static void main(String[] args) {
		System.out.println("blas indices: " + new BlasIndices(new int[] {2, 0, 1}));
		System.out.println("ujmp indices: " + new UJMPIndices(new long[] {4, 5}));

		MatrixOKT m = new SparseMatrixFactoryOKT().create(3, 3);
		m.set(0, 0, 4);
		m.set(0, 2, -2);
		m.set(1, 1, 3);
		m.set(2, 0, 1);
		m.set(2, 2, 5);
		m.print("m");
		System.out.println("det " + m.det() + ", nnz " + m.nnz() + ", min " + m.min() + ", max " + m.max());
		m.mul(m.inverse()).print("m * inverse");
		m.transpose().sub(m).print("transpose - m");
	}
}
