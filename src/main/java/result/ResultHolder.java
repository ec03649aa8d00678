package result;

import model.ResultData;

/**
 * A step's result: the data it got, or EMPTY.
 */
public final class ResultHolder {
    public static final ResultHolder EMPTY = new ResultHolder(null);

    public final ResultData value;

    public ResultHolder(ResultData value) {
        this.value = value;
    }
}
