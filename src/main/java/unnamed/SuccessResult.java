/*
 * Result variant carrying one OutputData value, compared and hashed by that value.
 */
package unnamed;

public final class SuccessResult extends ResultBase {
    public final OutputData outputData;

    public SuccessResult(OutputData outputData) {
        this.outputData = outputData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another SuccessResult can be equal, never a different
        // result type holding equal data.
        if (o == null || getClass() != o.getClass()) return false;
        SuccessResult other = (SuccessResult) o;
        return this.outputData.equals(other.outputData);
    }

    @Override
    public final int hashCode() {
        return outputData.hashCode() + (getClass().getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + outputData + "}";
    }
}
