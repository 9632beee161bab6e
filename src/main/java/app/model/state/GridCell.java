/*
 * Row and column position with an optional span, which stays 0 unless the three-int constructor
 * sets it.
 */
package app.model.state;

import com.telvimex.iihuser.response.WebSocketResponse;

public class GridCell {
    public int row;
    public int column;

    public int span;

    public  GridCell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public GridCell(int row, int column, WebSocketResponse ws) {
        this.row = row;
        this.column = column;
    }

    public GridCell(int row, int column, int span) {
        this.row = row;
        this.column = column;
        this.span = span;
    }
}
