/*
 * Data set of the local stand-in for the app's API servers (see StandInServer): a few companies,
 * persons, hot words, topics and config entries. Every answer of the stand-in is computed from it.
 */
package com.baidu.newbridge.standin;

final class StandInData {

    private StandInData() {
    }

    static final String JSON = """
            {
              "companies": [
                {"pid": "28783255028393", "entName": "星河数据科技有限公司", "legalPerson": "林远",
                 "regCapital": "5000万元", "startDate": "2012-03-15", "openStatus": "开业",
                 "addr": "北京市海淀区知春路1号", "scope": "数据处理；软件开发；技术咨询",
                 "telephone": "010-60000001", "email": "contact@xinghe.example", "unifiedCode": "91110108MA00000001",
                 "entType": "有限责任公司", "domicile": "北京市海淀区"},
                {"pid": "31045662917203", "entName": "青禾农业发展股份有限公司", "legalPerson": "周青禾",
                 "regCapital": "1.2亿元", "startDate": "2008-09-01", "openStatus": "开业",
                 "addr": "山东省济南市历下区经十路8号", "scope": "农产品种植与销售；农业技术推广",
                 "telephone": "0531-60000002", "email": "info@qinghe.example", "unifiedCode": "91370102MA00000002",
                 "entType": "股份有限公司", "domicile": "山东省济南市"},
                {"pid": "29566301284471", "entName": "星河物流有限公司", "legalPerson": "林远",
                 "regCapital": "800万元", "startDate": "2016-06-20", "openStatus": "开业",
                 "addr": "天津市滨海新区港城大道3号", "scope": "道路货物运输；仓储服务",
                 "telephone": "022-60000003", "email": "service@xhwl.example", "unifiedCode": "91120116MA00000003",
                 "entType": "有限责任公司", "domicile": "天津市滨海新区"},
                {"pid": "30211874539016", "entName": "南山医疗器械有限公司", "legalPerson": "陈书",
                 "regCapital": "3000万元", "startDate": "2010-11-11", "openStatus": "注销",
                 "addr": "广东省深圳市南山区科技园南路5号", "scope": "医疗器械研发、生产与销售",
                 "telephone": "0755-60000004", "email": "hr@nanshan.example", "unifiedCode": "91440300MA00000004",
                 "entType": "有限责任公司", "domicile": "广东省深圳市"}
              ],
              "persons": [
                {"personId": "p1001", "personName": "林远", "positionTitle": "执行董事", "pids": ["28783255028393", "29566301284471"]},
                {"personId": "p1002", "personName": "周青禾", "positionTitle": "董事长", "pids": ["31045662917203"]},
                {"personId": "p1003", "personName": "陈书", "positionTitle": "总经理", "pids": ["30211874539016"]},
                {"personId": "p1004", "personName": "林小禾", "positionTitle": "监事", "pids": ["31045662917203"]}
              ],
              "hotWords": ["星河数据", "青禾农业", "医疗器械", "物流"],
              "topics": [
                {"nid": "t2001", "type": 1, "title": "农业企业如何查看供应商的经营状态？"},
                {"nid": "t2002", "type": 1, "title": "企业注销后还能查到历史信息吗？"}
              ],
              "configs": {
                "HotSearchConfig": {
                  "list": [
                    {"hotSearchIcon": "", "hotSearchCopyWriting": "查企业，看热搜", "hotSearchJumpType": "1", "hotSearchJumpUrl": "/m/index"}
                  ]
                }
              }
            }
            """;
}
