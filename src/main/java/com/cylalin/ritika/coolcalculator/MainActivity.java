package com.cylalin.ritika.coolcalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Keeps the calculator state between taps: answerStr and answer hold the number being typed,
 * number1 the running first operand, and id1 the operator still waiting for its second number.
 */
public class MainActivity extends AppCompatActivity {

    int id=0; //id of clicked operator is stored to determine the function
    int id1;
    int id2;
    int crash=0;

    int neg=0;
    String digit="";
    String answerStr="";
    double result=0;
    double answer=0;
    double numberS=0;
    double number1=0;       //two numbers to perform the operation on
    double number2=0;
    String display;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /*the following method stores numbers as string which is obtained by iterating through the number pad and
    adding the text obtained from each button to a string
     */

    public void onClickNum(View v1)
    {
        final TextView answerTextView=(TextView)findViewById(R.id.numMain);
        final TextView Small=(TextView)findViewById(R.id.numSmall);
        if(id1==0 && result!=0)
        {
            Small.setText(display);
        }
        Button b=(Button)v1;
        digit=b.getText().toString();      //get the number from clicked button as text

        if(digit.equals("."))                           //if it is a decimal
        {
            if (answerStr.contains(".")) {             //if the number that is already present is a decimal
                digit="";
                answerStr=answerStr+digit;              //don't concatnate the second decimal point
            }
            else if (answerStr.equals("")) {           //if the first number is empty
                answer = 0;
                answerStr = "0.";                      //add '0' beforehand, for the robustness of the program
                crash = 1;
            } else {
                answerStr = answerStr + digit;         //else concatenate
            }
            answer = Double.parseDouble(answerStr);    //convert string to double
        }

        else
        {
            answerStr=answerStr+digit;                //else concatenate
            answer=Double.parseDouble(answerStr);      //convert to double
        }

        answer=Double.parseDouble(answerStr);
        answerTextView.setText(answerStr);             //display the entered number
    }


    /******OPERATIONS******/
     /*The following method performs the required operation, after the user clicks any operator button
                (+, -, *, /, %, sqrt)
      */
    public void onButtonClick(View v3)
    {
        id=v3.getId();

        final Button Op=(Button)v3;
        String Sign = Op.getText().toString();
        TextView signTextView=(TextView)findViewById(R.id.operation);
        signTextView.setText(Sign);                          //set the operation symbol to be displayed

        final TextView answerTextView=(TextView)findViewById(R.id.numMain);
        final TextView Small=(TextView)findViewById(R.id.numSmall);

        answerTextView.setText("0");
        if(id1==0)                                          //if there is no first number yet
        {
            if(answer==0)                                   //if the number is 0
            {
                id1=id;
                result=number1;
            }
            else if(id1 == R.id.minus)                 //if the user presses negative sign(-)
            {
                number1=0-answer;                     //make the number negative
                result=number1;
                id1=id;
            }
            else
            {
                number1=answer;
                result=number1;
                id1=id;
            }


             }

         else
        {
            // With no second number typed yet, pressing another operator only replaces the
            // pending one.
            if(answerStr.equals(""))                   //if no second number is typed
            {
                id1=id;
                result=number1;
            }
            else                                        //if both the numbers are non zero
            {
                number2=answer;                        //store first number as 'number1' and second as 'number2'
                id2=v3.getId();
                neg=0;

                /******Switch statement for calculation of the results depending on id******/
                switch (id1)
                {
                    case R.id.plus:
                        result = number1 + number2;
                        break;
                    case R.id.minus:
                        result = number1 - number2;
                        break;
                    case R.id.multiply:
                        result = number1 * number2;
                        break;
                    case R.id.divide:
                        result = number1 / number2;
                        break;
                    case R.id.modulo:
                        // Acts as percent of the first number; number2 is ignored, as it is for
                        // sqrt.
                        result = number1/ 100;
                        break;
                    case R.id.sqrt:
                        result=(Math.sqrt(number1));
                        break;
                    default:
                        result = 0;
                        break;
                }
                Small.setText((Double.toString(result)));
                id1=id2;        //id1 (current operator) is saved until the second number is entered
                id2=0;
            }
        }
        // The running result becomes the first operand, and the input is cleared so the next
        // digits start the second number.
        number1=result;
        answer=0;
        answerStr="";
        digit="";
        numberS=result;
        Small.setText((Double.toString(numberS)));

    }


    /*******CALCULATE ANSWER*******/
    /*This method is called when the '=' button is clicked...it performs operation on numbers
        stored in number1, number2 and id1 (current operator)
         */
    public void getAnswer(View view)
    {
        answerStr="";
        numberS=answer;
        final TextView Small=(TextView)findViewById(R.id.numSmall);
        Small.setText((Double.toString(numberS)));
        // id is non-zero while an operator waits for its second number.
        if(id==0)
        {
            result=answer;                           //If there is only one number involved in the calculation
                                                    // the answer is equal to the number itself
        }
        else                                        //if there are 2 numbers
        {
            number2=answer;
            switch (id1)                    //id1 is the current operator
            {   //switch statement for different cases
                case R.id.plus:
                    result = number1 + number2;
                    break;
                case R.id.minus:
                    result = number1 - number2;
                    break;
                case R.id.multiply:
                    result = number1 * number2;
                    break;
                case R.id.divide:
                    // Dividing by zero in double gives Infinity or NaN rather than an exception.
                    result = number1 / number2;
                    break;
                case R.id.modulo:
                    result = number1/ 100;
                    break;
                case R.id.sqrt:
                    result=(Math.sqrt(number1));
                    break;
                default:
                    result = 0;
                    break;
            }
        }
        final TextView answerTextView=(TextView)findViewById(R.id.numMain);
        // Drops trailing zeros and keeps at most nine decimals, e.g. 5.0 shows as "5" and
        // 0.30000000000000004 as "0.3".
        answerStr=new DecimalFormat("0.#########").format(result);

        answerTextView.setText(answerStr);          //set the calculated result to screen

        final TextView signTextView=(TextView)findViewById(R.id.operation);
        signTextView.setText("");                   //don't display operator

        // Kept so the next digit press shows this answer in the small view, since id1 is 0 after
        // this method.
        display=answerStr;
        number1=0;
        // Lets the shown result become the first operand if an operator is pressed next.
        answer=result;
        answerStr="";
        number2=0;
        id1=0;
        id=0;

    }

    /*******Clear memory*******/
    //This method clears the contents stored and clears the screen
    public void onClickDel(View v4)
    {
        final TextView answerTextView=(TextView)findViewById(R.id.numMain);
        answerTextView.setText("0");
        final TextView Small=(TextView)findViewById(R.id.numSmall);
        Small.setText("");
        answerStr="";
        digit="";
        answer=0;
        number1=0;
        number2=0;
        result=0;
        id=0;
        id2=0;
        id1=0;
        numberS=0;
        neg=0;
    }

    /***Delete the last digit***/
    public void onClickClr(View v5)
    {
        boolean point=answerStr.endsWith(".");     //a typed number may end with its decimal point
        answerStr="";
        // Root symbols keep "." as the point, since onClickNum parses this string again.
        DecimalFormat format=new DecimalFormat("0.#########", DecimalFormatSymbols.getInstance(Locale.ROOT));
        answerStr=format.format(answer);
        final TextView answerTextView=(TextView)findViewById(R.id.numMain);
        if(answer%1<1 && answer%1>0)                             //if it is a decimal number
        {
            int index=answerStr.indexOf(".");
            int l=answerStr.length();
            l=l-index-1;
            // Shifts the fraction into the integer part so integer division can drop the last
            // digit, e.g. 12.34 gives l = 2, 1234, then 123, then 12.3.
            answer=answer*(Math.pow(10,l));
            long ansF=(long)answer;
            ansF=ansF/10;
            answer=ansF;
            // When l is 1 the factor is 0.1^0 = 1, e.g. 12.3 becomes 12.
            answer=ansF*(Math.pow(0.1,l-1));
            // Formatted again to hide the rounding noise that the multiply by powers of 0.1 can
            // add.
            answerStr=format.format(answer);
            answerTextView.setText(answerStr);

        }
        else if(point)                              //if only the decimal point follows the digits
        {
            answerTextView.setText(answerStr);      //drop the point and keep the number
        }
        else                                        //if it is a non decimal number
        {
            long ansF=(long)answer;
            // Integer division drops the last digit, e.g. 123 becomes 12.
            ansF=ansF/10;
            answer=ansF;
            answerStr=Long.toString(ansF);
            answerTextView.setText(answerStr);
        }
    }
}
