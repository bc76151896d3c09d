/*
 * Reads a campaign XML feed from a stream into a list of OtherGame beans and keeps only those
 * whose country text is "1" or "11". The DOM is built once and every campaign element is visited.
 * Its direct child elements are matched by tag name, and each one's first child text is copied
 * into the bean. Advertisement elements under the campaign fill an Advertisement object that is
 * attached to the bean. Any exception, including a number format error, is printed and stops
 * parsing, and the campaigns collected so far are returned.
 */
package com.cydarex.gamespirit.common.util;

import com.cydarex.gamespirit.common.bean.Advertisement;
import com.cydarex.gamespirit.common.bean.OtherGame;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class CampaignXmlParser {
	/**
	 * Returns a raw List of OtherGame. An empty list can mean there were no matching campaigns or
	 * that parsing failed early, because errors are swallowed. The stream is closed only when
	 * parsing reaches the end of the loop.
	 */
	public static List parseCampaigns(InputStream xml){
		List otherGames = new ArrayList();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			//不加载外部实体和外部DTD
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			//解析器不支持这些特性时照常解析
		}
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
			Document document = builder.parse(xml);
			Element recordRoot = document.getDocumentElement();
			// getElementsByTagName searches all descendants in document order, so campaign
			// elements nested at any depth are picked up, not only direct children of the root.
			NodeList campaignList = recordRoot.getElementsByTagName("campaign");
			for(int i=0;i<campaignList.getLength();i++){
				OtherGame otherGame = new OtherGame();
				Element campaign = (Element)campaignList.item(i);
				// Only direct children are scanned here, so a name or id inside an advertisement
				// is not mistaken for the campaign's own.
				NodeList pnl = campaign.getChildNodes();
				for(int j=0;j<pnl.getLength();j++){
					Node node = pnl.item(j);
					// Whitespace text nodes between elements fail this check and are skipped.
					if (node.getNodeType() == Node.ELEMENT_NODE) {
						Element el = (Element) node;
						if ("name".equals(el.getNodeName())) {
							// An empty element has no first child and leaves the field unset; only
							// the first child node's value is read.
							if (el.getFirstChild() != null) {
								otherGame.setName(el.getFirstChild().getNodeValue());
							}
						}else if("budget_is_unlimited".equals(el.getNodeName())){
							if (el.getFirstChild() != null) {
								otherGame.setBudget_is_unlimited(el.getFirstChild().getNodeValue());
							}
						}else if("country".equals(el.getNodeName())){
							if (el.getFirstChild() != null) {
								otherGame.setCountry(el.getFirstChild().getNodeValue());
							}
						}else if("detail".equals(el.getNodeName())){
							if (el.getFirstChild() != null) {
								otherGame.setDetail(el.getFirstChild().getNodeValue());
							}
						}else if("end_time".equals(el.getNodeName())){
							if (el.getFirstChild() != null) {
								otherGame.setEnd_time(el.getFirstChild().getNodeValue());
							}
						}else if("icon".equals(el.getNodeName())){
							if (el.getFirstChild() != null) {
								otherGame.setIcon(el.getFirstChild().getNodeValue());
							}
						}else if("id".equals(el.getNodeName())){
							if (el.getFirstChild() != null) {
								// parseInt throws on non-numeric text or text with surrounding
								// spaces such as " 7". That jumps to the outer catch, and no
								// further campaigns are parsed.
								otherGame.setId(Integer.parseInt(el.getFirstChild().getNodeValue()));
							}
						}else if("location".equals(el.getNodeName())){
							if (el.getFirstChild() != null) {
								otherGame.setLocation(el.getFirstChild().getNodeValue());
							}
						}else if("market".equals(el.getNodeName())){
							if (el.getFirstChild() != null) {
								otherGame.setMarket(el.getFirstChild().getNodeValue());
							}
						}else if("platform".equals(el.getNodeName())){
							if (el.getFirstChild() != null) {
								otherGame.setPlatform(el.getFirstChild().getNodeValue());
							}
						}else if("price".equals(el.getNodeName())){
							if (el.getFirstChild() != null) {
								otherGame.setPrice(el.getFirstChild().getNodeValue());
							}
						}else if("remark".equals(el.getNodeName())){
							if (el.getFirstChild() != null) {
								otherGame.setRemark(el.getFirstChild().getNodeValue());
							}
						}else if("start_time".equals(el.getNodeName())){
							if (el.getFirstChild() != null) {
								otherGame.setStart_time(el.getFirstChild().getNodeValue());
							}
						}else if("subscription_duration".equals(el.getNodeName())){
							if (el.getFirstChild() != null) {
								otherGame.setSubscription_duration(el.getFirstChild().getNodeValue());
							}
						}else if("url".equals(el.getNodeName())){
							if (el.getFirstChild() != null) {
								otherGame.setUrl(el.getFirstChild().getNodeValue());
							}
						}
					}
					// Advertisement elements are searched at any depth under this campaign, and
					// all their values land in the single adv object. With several advertisements
					// a later one's fields overwrite earlier ones: ids 3 then 5 leave id 5.
					NodeList advertisementList = campaign.getElementsByTagName("advertisement");
					Advertisement adv = new Advertisement();
					for(int k=0;k<advertisementList.getLength();k++){
						Element el1 = (Element)advertisementList.item(k);
						NodeList pnl1 = el1.getChildNodes();
						for(int l=0;l<pnl1.getLength();l++){
							node = pnl1.item(l);
							if (node.getNodeType() != Node.ELEMENT_NODE) {
								continue;
							}
							// el1 is reassigned to the child, but the inner loop iterates pnl1,
							// which was captured before, so iteration is unaffected.
							el1 = (Element) node;
							if ("name".equals(el1.getNodeName())) {
								if (el1.getFirstChild() != null) {
									adv.setName(el1.getFirstChild().getNodeValue());
								}
							}else if("id".equals(el1.getNodeName())){
								if (el1.getFirstChild() != null) {
									adv.setId(Integer.parseInt(el1.getFirstChild().getNodeValue()));
								}								
							}else if("payment".equals(el1.getNodeName())){
								if (el1.getFirstChild() != null) {
									adv.setPayment(Integer.parseInt(el1.getFirstChild().getNodeValue()));
								}								
							}else if("period".equals(el1.getNodeName())){
								if (el1.getFirstChild() != null) {
									adv.setPeriod(Integer.parseInt(el1.getFirstChild().getNodeValue()));
								}								
							}else if("point".equals(el1.getNodeName())){
								if (el1.getFirstChild() != null) {
									adv.setPoint(Integer.parseInt(el1.getFirstChild().getNodeValue()));
								}								
							}else if("requisite".equals(el1.getNodeName())){
								if (el1.getFirstChild() != null) {
									adv.setRequisite(Integer.parseInt(el1.getFirstChild().getNodeValue()));
								}								
							}
						}
					}
					otherGame.setAdvertisement(adv);
				}
				// Country is compared as text, so "01" or " 1" does not match. A campaign with no
				// country element has a null country and is dropped.
				if("1".equals(otherGame.getCountry())||"11".equals(otherGame.getCountry())){ //只收集国家代码为1和11的广告
					otherGames.add(otherGame);
				}
			}
			xml.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return otherGames;
	}
}
