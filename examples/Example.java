import com.dorvovik.impls.blas.BlasIndices;
import com.dorvovik.impls.ujmp.UJMPIndices;

public class Example {
	public static void main(String[] args) {
		System.out.println("blas indices: " + new BlasIndices(new int[] {2, 0, 1}));
		System.out.println("ujmp indices: " + new UJMPIndices(new long[] {4, 5}));
	}
}
