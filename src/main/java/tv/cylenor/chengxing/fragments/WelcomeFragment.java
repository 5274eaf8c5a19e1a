/*
 * Shows one welcome page whose image and button style come from the fragment arguments. Its button
 * opens MainActivity and finishes the host activity.
 */
package tv.cylenor.chengxing.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import tv.cylenor.chengxing.MainActivity;
import tv.cylenor.chengxing.R;

public class WelcomeFragment extends Fragment {

    ImageView pageImage;
    Button onButton;
    private View rootView;

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {

        // Arguments are required: "img" is a drawable id shown as the page, and "text" selects the
        // button style.
        Bundle args = getArguments();


        rootView = inflater.inflate(R.layout.fragment_welcome, container, false);

        pageImage = (ImageView) rootView.findViewById(R.id.page_image);
        onButton = (Button)rootView.findViewById(R.id.on_button);

        int imgId = args.getInt("img");
        pageImage.setImageResource(imgId);

        int textType = args.getInt("text");
        // Values 1, 2 and 3 each set their own label, text color and background; any other value
        // leaves the layout's defaults.
        if(textType == 1){
            onButton.setText("一戳");
            onButton.setTextColor(getResources().getColor(R.color.text_mi_yao_tou_colcor));
            onButton.setBackgroundResource(R.drawable.go_yi_sha_bg);
        }else if(textType == 2) {
            onButton.setText("二戳");
            onButton.setTextColor(getResources().getColor(R.color.text_female_touxiang));
            onButton.setBackgroundResource(R.drawable.go_er_sha_bg);
        }else if(textType == 3) {
            onButton.setText("戳进来");
            onButton.setTextColor(getResources().getColor(R.color.title_all));
            onButton.setBackgroundResource(R.drawable.go_sha_bg);
        }

        onButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                // Finishing the host removes the welcome screen from the back stack, so pressing
                // Back in MainActivity does not return here.
                getActivity().finish();
            }
        });

        return rootView;
    }
}
